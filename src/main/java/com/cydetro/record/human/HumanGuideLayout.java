/*
 * Draws a rounded banner row with a logo at the start, a title and subtitle stacked beside it, and
 * a 68×32dp check button at the end. applyLayout picks the row width and margins from the
 * orientation. onConfigurationChanged runs it again so that rotation changes the width. onMeasure
 * sizes the logo and button first and gives the two texts only the width between them. The row's
 * height comes from the logo alone. onLayout centres the button and the text block vertically in
 * that height.
 */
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
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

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

  public final void applyLayout() {
    // In landscape the row is held to 500dp wide. In portrait it fills the parent.
    int width = AppUtils.isLandscape(this) ? ViewUtils.dp(500) : LayoutParams.MATCH_PARENT;
    this.setLayoutParams(new ViewGroup.MarginLayoutParams(width, LayoutParams.WRAP_CONTENT));
    // These are 16dp side margins and a 12dp bottom margin, with no top margin.
    AppUtils.setViewMarginsDefault(this, ViewUtils.dp(16),
        0, ViewUtils.dp(16), ViewUtils.dp(12), 2);
  }

  public final MaterialButton getBtnCheck() {
    return this.btnCheck;
  }

  /**
   * This re-runs applyLayout so that a rotation switches between the 500dp and full widths.
   */
  @Override public final void onConfigurationChanged(Configuration newConfig) {
    this.applyLayout();
  }

  @Override public final void onLayout(boolean changed, int l, int t, int r, int b) {
    View view = this.ivLogo;
    ViewGroup.LayoutParams logoLeftLayoutParams = view.getLayoutParams();
    ViewGroup.MarginLayoutParams logoLeftParams = logoLeftLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) logoLeftLayoutParams : null;
    int l1 = logoLeftParams != null ? logoLeftParams.leftMargin : 0;
    ViewGroup.LayoutParams logoTopLayoutParams = view.getLayoutParams();
    ViewGroup.MarginLayoutParams logoTopParams = logoTopLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) logoTopLayoutParams : null;

    ViewUtils.placeView(view, l1, logoTopParams != null ? logoTopParams.topMargin : 0, Gravity.START);
    view = this.btnCheck;
    ViewGroup.LayoutParams buttonLayoutParams = view.getLayoutParams();
    ViewGroup.MarginLayoutParams buttonParams = buttonLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) buttonLayoutParams : null;
    l1 = buttonParams != null ? buttonParams.rightMargin : 0;
    // The button is centred vertically. For example, a 64px row with a 32px button gives a top of
    // (64 − 32) / 2 = 16.
    ViewUtils.placeView(view, l1, (b - t - ViewUtils.measuredHeight(view)) / 2, Gravity.END);
    View textView = this.tvTitle;
    // t is reused as the top of the title-plus-subtitle block, centred as a pair. For example, a
    // 64px row with a 20px title and a 16px subtitle gives (64 − 20 − 16) / 2 = 14.
    t = (b - t - ViewUtils.viewHeight(textView) - ViewUtils.viewHeight(this.tvSubtitle)) / 2;
    l1 = ViewUtils.rightEdge(this.ivLogo);
    ViewGroup.LayoutParams titleLayoutParams = textView.getLayoutParams();
    ViewGroup.MarginLayoutParams titleParams = titleLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) titleLayoutParams : null;
    ViewUtils.placeView(textView, l1 + (titleParams != null ? titleParams.leftMargin : 0), t, Gravity.START);
    textView = this.tvSubtitle;
    l1 = ViewUtils.rightEdge(this.ivLogo);
    ViewGroup.LayoutParams subtitleLeftLayoutParams = textView.getLayoutParams();
    ViewGroup.MarginLayoutParams subtitleLeftParams = subtitleLeftLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) subtitleLeftLayoutParams : null;
    // From here on, t holds the subtitle's x (the logo's right edge plus its left margin) and l1
    // holds the title's bottom.
    t = l1 + (subtitleLeftParams != null ? subtitleLeftParams.leftMargin : 0);
    l1 = this.tvTitle.getBottom();
    ViewGroup.LayoutParams subtitleTopLayoutParams = textView.getLayoutParams();
    ViewGroup.MarginLayoutParams subtitleTopParams = subtitleTopLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) subtitleTopLayoutParams : null;
    ViewUtils.placeView(textView, t,
        l1 + (subtitleTopParams != null ? subtitleTopParams.topMargin : 0), Gravity.START);
  }

  @Override public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    this.measureChild(this.ivLogo, widthMeasureSpec, heightMeasureSpec);
    this.measureChild(this.btnCheck, widthMeasureSpec, heightMeasureSpec);
    // The texts get the width left after the logo and the button, each including their margins.
    // For this reason both must be measured first.
    int widthUsed = ViewUtils.widthWithMargins(this.ivLogo) + ViewUtils.widthWithMargins(this.btnCheck);
    this.measureChildWithMargins(this.tvTitle, widthMeasureSpec, widthUsed, heightMeasureSpec, 0);
    this.measureChildWithMargins(this.tvSubtitle, widthMeasureSpec, widthUsed, heightMeasureSpec, 0);
    // Only the logo's height decides the row's height. A taller title, subtitle or button does not
    // grow the row.
    this.setMeasuredDimension(widthMeasureSpec, View.resolveSize(ViewUtils.viewHeight(this.ivLogo), heightMeasureSpec));
  }
}
