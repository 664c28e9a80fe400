/*
 * Snapshot of recording usage, built either with an explicit quota and limit or with both taken
 * from PlanLimits. The alias fields copy seconds, quota and limit once in the constructor, so they
 * always equal those values.
 */
package stats;

import kotlin.jvm.internal.DefaultConstructorMarker;

import limits.PlanLimits;

/**
 * One value of the recording usage (UsageStatsStore.usageStats): state 1 means recording is
 * blocked because quota or limit ran out, 0 that it is not; seconds is the running recording's
 * length; quota and limit are the minutes left in the plan and per recording.
 */
public final class UsageStats {
    public final int state;
    public final int seconds;
    public final int quota;
    public final int limit;
    /** The pages' other names for seconds. */
    public final int used;
    public final int duration;
    /** Minutes of the month's plan used (the VIP status card): the plan's total less quota. */
    public final int count;
    /** TimerResetAction's names for quota and limit. */
    public final int width;
    public final int height;

    public UsageStats(int state, int seconds, int quota, int limit) {
        this.state = state;
        this.seconds = seconds;
        this.quota = quota;
        this.limit = limit;
        this.used = seconds;
        this.duration = seconds;
        // count is the plan total minus quota, floored at 0. A total of 600 with 150 left gives
        // 450, and a quota above the total gives 0.
        this.count = Math.max(0, PlanLimits.getTotalLimit() - quota);
        this.width = quota;
        this.height = limit;
    }

    /** quota and limit start at what the plan leaves (PlanLimits). */
    public UsageStats(int state, int seconds) {
        // PlanLimits is read when the object is built, so a later plan change needs a new
        // instance.
        this(state, seconds, PlanLimits.getRemaining(), PlanLimits.getSingleLimit());
    }

    /** Kotlin's default-argument form: mask bit 4 takes quota, bit 8 limit from the plan. */
    public UsageStats(int state, int seconds, int quota, int limit, int mask, DefaultConstructorMarker marker) {
        // A mask of 4 alone takes quota from the plan and keeps the given limit, and a mask of 12
        // takes both from the plan.
        this(state, seconds, (mask & 4) != 0 ? PlanLimits.getRemaining() : quota,
                (mask & 8) != 0 ? PlanLimits.getSingleLimit() : limit);
    }

    /** MainActivity's name for seconds. */
    public int getAssessCount() {
        return seconds;
    }
}
