/*
 * Defines a plain purchase layout with three full-width buttons stacked from the top. Its getters
 * hand these buttons to code that takes an AbsVipLayout, such as the purchase screen, which sets
 * their text and click handlers. Each button is 60dp tall with 30dp side margins. Measuring gives
 * each one the full parent width minus its own margins. Layout places the buttons in order,
 * because each button's top comes from the one placed before it.
 */
package com.cydetro.record.subscription;

import views.ViewUtils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.cydetro.record.subscription.ui.AbsVipLayout;

public final class VipGuideTestLayout extends AbsVipLayout {

    public final MaterialButton subscribeButton;
    public final MaterialButton tryFreeButton;
    public final MaterialButton restoreButton;

    public VipGuideTestLayout(Context context) {
        super(context);

        // Only the subscribe button is built with an explicit default style value; the other two
        // use the one-argument constructor.
        MaterialButton subscribe = new MaterialButton(context, null, 2131952631);
        // A width of -1 is MATCH_PARENT, so the button spans the parent minus its side margins.
        ViewGroup.MarginLayoutParams subscribeParams = new ViewGroup.MarginLayoutParams(-1, ViewUtils.dp(60));
        // A 12dp bottom margin. The other two buttons use 16dp, which widens the gaps below them.
        subscribeParams.setMargins(ViewUtils.dp(30), 0, ViewUtils.dp(30), ViewUtils.dp(12));
        subscribe.setLayoutParams(subscribeParams);
        subscribe.setText("订阅");
        subscribe.setTextSize(16f);
        subscribe.setTextColor(Color.GRAY);
        // Only this button sets centre gravity on its text.
        subscribe.setGravity(Gravity.CENTER);
        addView(subscribe);

        this.subscribeButton = subscribe;

        MaterialButton tryFree = new MaterialButton(context);
        ViewGroup.MarginLayoutParams tryFreeParams = new ViewGroup.MarginLayoutParams(-1, ViewUtils.dp(60));
        tryFreeParams.setMargins(ViewUtils.dp(30), 0, ViewUtils.dp(30), ViewUtils.dp(16));
        tryFree.setLayoutParams(tryFreeParams);
        tryFree.setText("试用");
        tryFree.setTextSize(16f);
        tryFree.setTextColor(Color.GRAY);
        addView(tryFree);

        this.tryFreeButton = tryFree;

        MaterialButton restore = new MaterialButton(context);
        ViewGroup.MarginLayoutParams restoreParams = new ViewGroup.MarginLayoutParams(-1, ViewUtils.dp(60));
        restoreParams.setMargins(ViewUtils.dp(30), 0, ViewUtils.dp(30), ViewUtils.dp(16));
        restore.setLayoutParams(restoreParams);
        restore.setText("恢复订阅");
        restore.setTextSize(16f);
        restore.setTextColor(Color.GRAY);
        addView(restore);

        this.restoreButton = restore;
    }

    @Override
    public MaterialButton getBtnSubscribe() {
        return this.subscribeButton;
    }

    @Override
    public MaterialButton getBtnTryFree() {
        return this.tryFreeButton;
    }

    @Override
    public MaterialButton getTvRestore() {
        return this.restoreButton;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Nothing is marked as used, so every button gets the full width. Example: 360dp wide
        // minus two 30dp margins gives 300dp buttons.
        measureChildWithMargins(getBtnSubscribe(), widthMeasureSpec, 0, heightMeasureSpec, 0);
        measureChildWithMargins(getBtnTryFree(), widthMeasureSpec, 0, heightMeasureSpec, 0);
        measureChildWithMargins(getTvRestore(), widthMeasureSpec, 0, heightMeasureSpec, 0);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // The y offset is the top margin, which is 0 for every button here, so the first button
        // sits at the top.
        MaterialButton subscribe = getBtnSubscribe();
        // x is the button's start margin.
        ViewUtils.place(subscribe, subscribe.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) subscribe.getLayoutParams()).getMarginStart() : 0, subscribe.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) subscribe.getLayoutParams()).topMargin : 0, Gravity.START);

        MaterialButton tryFree = getBtnTryFree();
        // Must run after the subscribe button is placed, because its top is the subscribe button's
        // bottom plus its bottom margin and this button's top margin.
        ViewUtils.place(tryFree, tryFree.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) tryFree.getLayoutParams()).getMarginStart() : 0, getBtnSubscribe().getBottom() + ((ViewGroup.MarginLayoutParams) subscribe.getLayoutParams()).bottomMargin + (tryFree.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) tryFree.getLayoutParams()).topMargin : 0), Gravity.START);

        MaterialButton restore = getTvRestore();
        // Must follow the try-free placement, because its bottom is read here. Example: subscribe
        // spans 0 to 60dp; try-free starts at 60 + 12 + 0 = 72dp and ends at 132dp; restore starts
        // at 132 + 16 + 0 = 148dp.
        ViewUtils.place(restore, restore.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) restore.getLayoutParams()).getMarginStart() : 0, getBtnTryFree().getBottom() + ((ViewGroup.MarginLayoutParams) tryFree.getLayoutParams()).bottomMargin + (restore.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) restore.getLayoutParams()).topMargin : 0), Gravity.START);
    }
}
