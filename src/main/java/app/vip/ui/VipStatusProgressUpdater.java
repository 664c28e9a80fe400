/*
 * Refreshes the usage block of the VIP status layout from a UsageStats value: the total-limit
 * text, the used-count text, and a progress bar that runs from zero to the total limit.
 */
package app.vip.ui;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cydetro.record.vip.VipStatusLayout;

import limits.PlanLimits;
import stats.UsageStats;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VipStatusProgressUpdater extends Lambda<Unit> implements Function1<UsageStats, Unit> {
    public final VipStatusLayout layout;
    public final Context context;

    public VipStatusProgressUpdater(VipStatusLayout vipStatusLayout, Context context) {
        super(1);
        this.layout = vipStatusLayout;
        this.context = context;
    }

    @Override
    public final Unit invoke(UsageStats usageStats) {
        int totalLimit = PlanLimits.getTotalLimit();
        VipStatusLayout vipStatusLayout = this.layout;
        TextView textView = vipStatusLayout.totalText;
        Context context = this.context;
        textView.setText(context.getString(2131886443, totalLimit));
        vipStatusLayout.usedText.setText(context.getString(2131886441, usageStats.count));
        ProgressBar progressBar = vipStatusLayout.progressBar;
        // Max is set before progress because ProgressBar clamps progress to its max. For example,
        // 12 used against a limit of 10 shows a full bar while the text still reads 12.
        progressBar.setMax(totalLimit);
        progressBar.setProgress(usageStats.count);
        return Unit.INSTANCE;
    }
}
