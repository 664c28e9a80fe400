/*
 * Builds a bottom bar shown while recording: a time line and a tip stacked on the start side, and
 * an action text vertically centred at the end. The constructor subscribes to
 * UsageStatsStore.tickLiveData with this view as lifecycle owner. Each tick goes through
 * TickCallback to onTimeTick and then setTimeTicker, which rewrites the time line from the
 * PlanLimits values. The bar's height comes from the two text lines only.
 */
package com.cydetro.record.vip;

import views.ViewUtils;
import recording.UsageStatsStore;

import limits.PlanLimits;

import android.content.Context;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewKt;

import com.cydetro.record.R;

import widgets.ToastUtils;

import com.cydetro.record.widget.LifecycleViewGroup;

import app.langselect.AppUtilsKt;

import vipviews.ActionTextStyler;
import app.vip.ui.FunctionObserver;
import vipviews.TickCallback;
import vipviews.TimeTextStyler;
import vipviews.TipTextStyler;

public final class RecordingBottomTip extends LifecycleViewGroup {

    public final AppCompatTextView actionText;
    public final AppCompatTextView tipText;
    public final AppCompatTextView timeText;

    public RecordingBottomTip(Context context) {
        super(context);
        this.timeText = ToastUtils.createTextView(this, 0, 0, new TimeTextStyler(context), 7);
        this.tipText = ToastUtils.createTextView(this, 0, 0, TipTextStyler.INSTANCE, 7);
        // The action text is wrap-content wide and a fixed 36dp tall.
        this.actionText = ToastUtils.createTextView(this, -2, ViewUtils.dp(36), new ActionTextStyler(context), 4);
        this.setBackgroundColor(ViewUtils.resolveColor(this, 2131100401));
        // Full width, with wrap-content height.
        this.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));

        // The observer is bound to this view as the LifecycleOwner, so tick updates follow this
        // view's lifecycle.
        UsageStatsStore.tickLiveData.observe(this, new FunctionObserver(new TickCallback(this)));
    }

    /**
     * Static bridge that lets the tick callback reach the private setter.
     */
    public static final void onTimeTick(RecordingBottomTip view, int seconds) {
        view.setTimeTicker(seconds);
    }

    private final void setTimeTicker(int seconds) {
        int maxMinutes = PlanLimits.maxMinutes();

        String formatted;
        // Counted in seconds: a part minute left shows as the seconds left from the start.
        if (seconds == 0 && maxMinutes * 60 == PlanLimits.maxSeconds()) {
            formatted = getContext().getString(R.string.member_recording_time_progress, Integer.valueOf(maxMinutes));
        } else {
            int remaining = PlanLimits.maxSeconds() - seconds;
            // The remaining time is clamped at zero: 650 seconds used against a 600-second limit
            // gives −50, which shows as 0.
            formatted = AppUtilsKt.formatSeconds(remaining >= 0 ? remaining : 0);
        }

        // The whole formatted string is handed to highlightText with a colour span resolved from
        // the view's resources.
        this.timeText.setText(AppUtilsKt.highlightText(this, formatted, new ForegroundColorSpan(ViewUtils.resolveColor(this, 2131099691))));
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        ViewUtils.placeWithGravity(this.timeText, ViewKt.getMarginLeft(this.timeText), ViewKt.getMarginTop(this.timeText), Gravity.START);
        // The tip sits under the time line, offset by its own top margin.
        ViewUtils.placeWithGravity(this.tipText, ViewKt.getMarginLeft(this.tipText), this.timeText.getBottom() + ViewKt.getMarginTop(this.tipText), Gravity.START);
        // The action is centred vertically: in a 120 px bar with a 36 px action text, half heights
        // give y 60 − 18 = 42, inset from the end by its right margin.
        ViewUtils.placeWithGravity(this.actionText, ViewKt.getMarginRight(this.actionText), (bottom - top) / 2 - ViewUtils.halfHeight(this.actionText), Gravity.END);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The action is measured first so that its full width can be passed as width already used
        // to both text lines.
        this.measureChild(this.actionText, widthMeasureSpec, heightMeasureSpec);
        int actionWidth = ViewUtils.totalWidth(this.actionText);
        this.measureChildWithMargins(this.timeText, widthMeasureSpec, actionWidth, heightMeasureSpec, 0);
        this.measureChildWithMargins(this.tipText, widthMeasureSpec, actionWidth, heightMeasureSpec, 0);
        // The height is the sum of the two text lines. The action's 36dp is not counted, because
        // it is centred within that height.
        int textHeight = ViewUtils.totalHeight(this.timeText) + ViewUtils.totalHeight(this.tipText);
        this.setMeasuredDimension(widthMeasureSpec, View.resolveSize(textHeight, heightMeasureSpec));
    }
}
