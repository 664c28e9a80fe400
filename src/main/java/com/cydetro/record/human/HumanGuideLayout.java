package com.cydetro.record.human;

import app.util.AppUtils;

import views.ViewUtils;
import buttons.ButtonFactory;

import widgets.ToastUtils;

import humanparts.HumanGuideButtonInit;
import humanparts.HumanGuideLogoInit;
import humanparts.HumanGuideSubtitleInit;
import humanparts.HumanGuideTitleInit;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

/**
 * Logo on one side and button on the other, with title and subtitle between them.
 */
public final class HumanGuideLayout extends ViewGroup {

  public final AppCompatImageView ivLogo;
  public final AppCompatTextView tvTitle;
  public final AppCompatTextView tvSubtitle;
  public final MaterialButton btnCheck;

  public HumanGuideLayout(Context context) {
    super(context);
    this.ivLogo = ToastUtils.createImageView(this, 0, 0, HumanGuideLogoInit.INSTANCE, 7);
    this.tvTitle = ToastUtils.createTextView(this, 0, 0, HumanGuideTitleInit.INSTANCE, 7);
    this.tvSubtitle = ToastUtils.createTextView(this,0, 0, HumanGuideSubtitleInit.INSTANCE, 7);
    this.btnCheck = ButtonFactory.createButton(this, ViewUtils.dp(68), ViewUtils.dp(32), HumanGuideButtonInit.INSTANCE, 4);
    this.applyLayout();
    ViewUtils.setRoundBackground(this, ViewUtils.dpToFloat(12),0,
        null, ViewUtils.getColor(this, 2131099761), 6);
  }

  /**
   * In landscape the width is fixed at 500dp, otherwise it matches the parent. Height wraps
   * content.
   */
  public final void applyLayout() {
    int width = AppUtils.isLandscape(this) ? ViewUtils.dp(500) : LayoutParams.MATCH_PARENT;
    this.setLayoutParams(new ViewGroup.MarginLayoutParams(width, LayoutParams.WRAP_CONTENT));
    AppUtils.setViewMarginsDefault(this, ViewUtils.dp(16),
        0, ViewUtils.dp(16), ViewUtils.dp(12), 2);
  }

  public final MaterialButton getBtnCheck() {
    return this.btnCheck;
  }

  /**
   * Orientation may have changed, so the width rule is applied again.
   */
  @Override public final void onConfigurationChanged(Configuration newConfig) {
    this.applyLayout();
  }

  @Override public final void onLayout(boolean changed, int l, int t, int r, int b) {
    View view = this.ivLogo;
    ViewGroup.LayoutParams lp = view.getLayoutParams();
    ViewGroup.MarginLayoutParams marginLayoutParams = lp instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) lp : null;
    int l1 = marginLayoutParams != null ? marginLayoutParams.leftMargin : 0;
    ViewGroup.LayoutParams lp1 = view.getLayoutParams();
    ViewGroup.MarginLayoutParams marginLayoutParams1 = lp1 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) lp1 : null;

    ViewUtils.placeView(view, l1, marginLayoutParams1 != null ? marginLayoutParams1.topMargin : 0, 8388611);
    view = this.btnCheck;
    ViewGroup.LayoutParams lp2 = view.getLayoutParams();
    ViewGroup.MarginLayoutParams marginLayoutParams2 = lp2 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) lp2 : null;
    l1 = marginLayoutParams2 != null ? marginLayoutParams2.rightMargin : 0;
    ViewUtils.placeView(view, l1, (b - t - ViewUtils.measuredHeight(view)) / 2, 8388613);
    View textView = this.tvTitle;
    // The title and subtitle pair is centred vertically. For example, height 80, title 24 and
    // subtitle 20 give 18.
    t = (b - t - ViewUtils.viewHeight(textView) - ViewUtils.viewHeight(this.tvSubtitle)) / 2;
    l1 = ViewUtils.rightEdge(this.ivLogo);
    ViewGroup.LayoutParams lp3 = textView.getLayoutParams();
    ViewGroup.MarginLayoutParams marginLayoutParams3 = lp3 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) lp3 : null;
    ViewUtils.placeView(textView, l1 + (marginLayoutParams3 != null ? marginLayoutParams3.leftMargin : 0), t, 8388611);
    // From here on, t holds the subtitle's x and l1 holds the title's bottom. The title must be
    // placed first because the subtitle reads its bottom.
    textView = this.tvSubtitle;
    l1 = ViewUtils.rightEdge(this.ivLogo);
    ViewGroup.LayoutParams lp4 = textView.getLayoutParams();
    ViewGroup.MarginLayoutParams marginLayoutParams4 = lp4 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) lp4 : null;
    t = l1 + (marginLayoutParams4 != null ? marginLayoutParams4.leftMargin : 0);
    l1 = this.tvTitle.getBottom();
    ViewGroup.LayoutParams lp5 = textView.getLayoutParams();
    ViewGroup.MarginLayoutParams marginLayoutParams5 = lp5 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) lp5 : null;
    ViewUtils.placeView(textView, t,
        l1 + (marginLayoutParams5 != null ? marginLayoutParams5.topMargin : 0), 8388611);
  }

  @Override public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    this.measureChild(this.ivLogo, widthMeasureSpec, heightMeasureSpec);
    this.measureChild(this.btnCheck, widthMeasureSpec, heightMeasureSpec);
    // Text width is reduced by both the logo's and the button's edges, so the texts fit between
    // them.
    int widthUsed = ViewUtils.widthWithMargins(this.ivLogo) + ViewUtils.widthWithMargins(this.btnCheck);
    this.measureChildWithMargins(this.tvTitle, widthMeasureSpec, widthUsed, heightMeasureSpec, 0);
    this.measureChildWithMargins(this.tvSubtitle, widthMeasureSpec, widthUsed, heightMeasureSpec, 0);
    // Height follows the logo alone. The texts and the button do not add to it.
    this.setMeasuredDimension(widthMeasureSpec, View.resolveSize(ViewUtils.viewHeight(this.ivLogo), heightMeasureSpec));
  }
}
