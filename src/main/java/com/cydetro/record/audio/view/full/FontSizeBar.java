/*
 * Shows a seek bar with three sample text labels: one centred near the top and two sitting on the
 * bar's top edge, one toward each end. The constructor adds the bar with fixed dp margins.
 * onMeasure measures every child inside its margins and passes the given specs to
 * setMeasuredDimension. onLayout places the two side labels relative to the bar's laid-out top, so
 * the bar must be placed before them. Progress changes reach the caller through
 * setOnProgressListener.
 */
package com.cydetro.record.audio.view.full;




import recordingui.FontSizeSampleLabel;
import recordingui.FontSizeSampleMedium;
import recordingui.FontSizeSampleLarge;
import recordingui.FontSizeSeekListener;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatTextView;

import widgets.ToastUtils;

import views.ViewUtils;
import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.view.ViewGroupKt;

public final class FontSizeBar extends ViewGroup {

    public final AppCompatTextView centerLabel =
            ToastUtils.addTextView(this, 0, 0, FontSizeSampleLabel.INSTANCE, 7);

    public final AppCompatTextView startLabel =
            ToastUtils.addTextView(this, 0, 0, FontSizeSampleMedium.INSTANCE, 7);

    public final AppCompatTextView endLabel =
            ToastUtils.addTextView(this, 0, 0, FontSizeSampleLarge.INSTANCE, 7);

    public final SeekBar seekBar;

    public FontSizeBar(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");

        SeekBar bar =
                new SeekBar(context, null, 0, 2131951625);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the bar spans the width left after its
        // 78dp side margins and is as tall as its content.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-1, -2);
        params.setMargins(
                ViewUtils.dp(78),
                ViewUtils.dp(59),
                ViewUtils.dp(78),
                ViewUtils.dp(46)
        );
        bar.setLayoutParams(params);
        addView(bar);
        seekBar = bar;
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        ViewUtils.layoutChild(centerLabel, 0, ViewUtils.dp(12) /*y*/, Gravity.CENTER_HORIZONTAL);
        ViewGroup.LayoutParams layoutParams = seekBar.getLayoutParams();
        MarginLayoutParams params;
        if (layoutParams instanceof MarginLayoutParams) {
            params = (MarginLayoutParams) layoutParams;
        } else {
            params = null;
        }
        // The bar's top comes from its own top margin, 59dp as set in the constructor. With params
        // other than MarginLayoutParams it sits at 0.
        int top = params != null ? params.topMargin : 0;
        ViewUtils.layoutChild(seekBar, 0, top /*y*/, Gravity.CENTER_HORIZONTAL);

        // Subtracting the label's measured height puts the label's bottom on the bar's top. This
        // needs the bar already laid out, which the line above does. The end label repeats this
        // with its own height.
        int y = ViewUtils.topOf(seekBar) - ViewUtils.measuredHeightOf(startLabel);
        ViewUtils.layoutChild(startLabel, ViewUtils.dp(45) /*x*/, y, Gravity.START);

        int labelTop = ViewUtils.topOf(seekBar) - ViewUtils.measuredHeightOf(endLabel);
        ViewUtils.layoutChild(endLabel, ViewUtils.dp(45) /*x*/, labelTop, Gravity.END);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (Iterator iterator = ViewGroupKt.getChildren(this).iterator(); iterator.hasNext();) {
            View child = (View) iterator.next();
            // Margins are honoured here, so the bar is measured against the spec width minus its
            // 78dp on each side.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    public final void setOnProgressListener(final Function1 listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        FontSizeSeekListener seekListener = new FontSizeSeekListener(listener);
        // setOnSeekBarChangeListener keeps one listener, so a second call replaces the first
        // wrapper.
        seekBar.setOnSeekBarChangeListener(seekListener);
    }

    public final void setProgress(int p) {
        // This goes straight to the SeekBar, which reports a change to the registered listener as
        // not coming from the user.
        seekBar.setProgress(p);
    }
}
