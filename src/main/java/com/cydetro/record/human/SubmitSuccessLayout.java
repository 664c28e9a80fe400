/*
 * Stacks a full-width message, a centred checkable "agree" line and a submit button from top to
 * bottom. The agree line is a hand-built AppCompatCheckedTextView whose left icon follows its
 * checked state, and it gets an AgreeClickListener. The submit button gets a SubmitClickListener,
 * and both listeners receive this layout. dismissCallback starts as
 * DefaultDismissCallback.INSTANCE and setDismissCallback can replace it. onMeasure adds up the
 * heights of every child, and onLayout places each child below the previous one's bottom.
 */
package com.cydetro.record.human;

import views.ViewUtils;
import app.util.AppUtils;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewGroupKt;

import widgets.ToastUtils;

import buttons.ButtonFactory;

import humanparts.AgreeClickListener;
import humanparts.DefaultDismissCallback;
import humanparts.MessageTextInit;
import humanparts.SubmitButtonInit;
import humanparts.SubmitClickListener;

import com.google.android.material.button.MaterialButton;

import java.util.Iterator;
import kotlin.jvm.functions.Function0;

public final class SubmitSuccessLayout extends ViewGroup {
  public Function0 dismissCallback;
  public final AppCompatTextView tvMessage;
  public final AppCompatCheckedTextView cbAgree;
  public final MaterialButton btnSubmit;

  public SubmitSuccessLayout(Context context) {
    super(context);
    this.dismissCallback = DefaultDismissCallback.INSTANCE;
    this.tvMessage = ToastUtils.createTextView(this, -1, -2, MessageTextInit.INSTANCE,4);

    AppCompatCheckedTextView textView = new AppCompatCheckedTextView(context);
    textView.setPadding(ViewUtils.dp(16), 0, ViewUtils.dp(16), 0);
    textView.setLayoutParams(new MarginLayoutParams(-2, -2));
    // This gives the agree line a 28dp top margin, which onLayout adds below the message.
    AppUtils.setViewMarginsDefault(textView, 0,
        ViewUtils.dp(28), 0, 0, 13);
    this.addView(textView);
    textView.setText(2131886375);
    textView.setTextColor(ViewUtils.getColor(textView, 2131100425));
    textView.setTextSize(16F);
    textView.setGravity(Gravity.CENTER);
    StateListDrawable selectorDrawable = new StateListDrawable();
    // The checked state is added first because StateListDrawable uses the first state that
    // matches. The empty set after it matches every state, so it acts as the fallback, and in the
    // reverse order the checked icon would never show.
    selectorDrawable.addState(new int[]{android.R.attr.state_checked},
        ViewUtils.getDrawable(textView, 2131230886));
    selectorDrawable.addState(new int[0],
        ViewUtils.getDrawable(textView, 2131230885));
    textView.setCompoundDrawablesWithIntrinsicBounds(selectorDrawable, null, null, null);
    textView.setCompoundDrawablePadding(ViewUtils.dp(10));
    textView.setOnClickListener(new AgreeClickListener(textView, 0, this));
    this.cbAgree = textView;

    this.btnSubmit = ButtonFactory.createButton(this,0, 0, SubmitButtonInit.INSTANCE, 7);
    ButtonFactory.setOnClick(this.btnSubmit, new SubmitClickListener(this));
  }

  public final void setDismissCallback(Function0 callback) {
    this.dismissCallback = callback;
  }

  @Override public final void onLayout(boolean changed, int l, int t, int r, int b) {
    View view = this.tvMessage;
    ViewGroup.LayoutParams messageLayoutParams = view.getLayoutParams();
    ViewGroup.MarginLayoutParams params = messageLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) messageLayoutParams : null;
    ViewUtils.placeView(view, 0, params != null ? params.topMargin : 0, Gravity.START);
    // Each child's y comes from the bottom of the one placed just before it, so these three
    // placements must keep this order.
    int previousBottom = view.getBottom();
    view = this.cbAgree;
    ViewGroup.LayoutParams agreeLayoutParams = view.getLayoutParams();
    params = agreeLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) agreeLayoutParams : null;
    // The agree line is centred horizontally, below the message plus its own top margin.
    ViewUtils.placeView(view, 0, previousBottom + (params != null ? params.topMargin : 0), Gravity.CENTER_HORIZONTAL);
    previousBottom = view.getBottom();
    view = this.btnSubmit;
    ViewGroup.LayoutParams submitLeftLayoutParams = view.getLayoutParams();
    params = submitLeftLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) submitLeftLayoutParams : null;
    // The parameter l is reused as the submit button's x, taken from its left margin.
    l = params != null ? params.leftMargin : 0;
    ViewGroup.LayoutParams submitTopLayoutParams = view.getLayoutParams();
    ViewGroup.MarginLayoutParams submitTopParams = submitTopLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) submitTopLayoutParams : null;

    ViewUtils.placeView(view, l, previousBottom + (submitTopParams != null ? submitTopParams.topMargin : 0), Gravity.START);
  }

  @Override public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    Iterator iterator = ViewGroupKt.getChildren(this).iterator();
    while (iterator.hasNext()) {
      View child = (View) iterator.next();
      this.measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
    }

    // The height is the sum of every child's height, counted after all of them have been measured
    // above. resolveSize then fits this sum to the parent's spec.
    int measuredHeight = 0;
    iterator = ViewGroupKt.getChildren(this).iterator();
    while (iterator.hasNext()) {
      View child = (View) iterator.next();
      measuredHeight += ViewUtils.viewHeight(child);
    }
    this.setMeasuredDimension(widthMeasureSpec, View.resolveSize(measuredHeight, heightMeasureSpec));
  }
}
