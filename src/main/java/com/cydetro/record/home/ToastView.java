/*
 * Shows a fixed message as a white, 16sp, centred text on a dark 8dp rounded background. The
 * constructor measures and lays itself out straight away, at 16dp from the left and 4dp from the
 * top, so the view has a size and position before any parent layout pass. The static show hands
 * the container to ToastViewCompanion.
 */
package com.cydetro.record.home;

import views.ViewUtils;
import app.util.AppUtils;

import homeparts.ToastViewCompanion;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

public final class ToastView extends AppCompatTextView {
  public static final ToastViewCompanion companion = new ToastViewCompanion(null);

  public ToastView(Context context) {
    super(context);
        this.setMinHeight(ViewUtils.dp(50));
        this.setPadding(ViewUtils.dp(32), ViewUtils.dp(9), ViewUtils.dp(32), ViewUtils.dp(9));
        this.setText(context.getString(2131886380));
        // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
        this.setTextColor(-1);
        this.setTextSize(16F);
        ViewUtils.setRoundBackground(this, ViewUtils.dpToFloat(8), 0,
                null, Color.parseColor("#102848"), 6);
        this.setGravity(Gravity.CENTER);
        int left = ViewUtils.dp(16);
        int top = ViewUtils.dp(4);
        // The width is exactly the screen width less 16dp on each side. For example, on a
        // 360dp-wide screen this gives 328dp.
        this.measure(View.MeasureSpec.makeMeasureSpec(
                        AppUtils.getScreenWidth(this) - (left * 2), View.MeasureSpec.EXACTLY),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The layout is given from the measured size, so it has to come after measure().
        this.layout(left, top, left + this.getMeasuredWidth(), top + this.getMeasuredHeight());
    }

  /** Shows the toast over container for a while (ToastViewCompanion.show). */
  public static void show(ViewGroup container) {
    ToastViewCompanion.show(container);
  }
}
