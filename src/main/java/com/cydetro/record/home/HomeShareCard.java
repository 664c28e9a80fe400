/*
 * Builds a full-width card with a close icon, a logo and three stacked text lines, and makes the
 * whole card clickable through ShareCardClickListener. The constructor creates the children
 * through helper factories and sets the card's own layout params, and only one app type also gets
 * margins and a rounded border. onMeasure sizes both icons before the texts, because the logo's
 * measured width is taken off the width left for the text column. onLayout then depends on those
 * sizes: the close icon goes at the top end, the logo is centred vertically at the start, and
 * title, description and hint are stacked to the right of the logo.
 */
package com.cydetro.record.home;

import views.ViewUtils;
import config.AppContextProvider;

import kotlin.sequences.SequencesKt;

import app.util.AppUtils;

import homeparts.CloseIconInit;
import homeparts.DescTextInit;
import homeparts.StoreLinkTextInit;
import homeparts.HomeShareCardCompanion;
import homeparts.LogoIconInit;
import homeparts.ShareCardClickListener;
import homeparts.TitleTextInit;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import widgets.ToastUtils;

import buttons.ButtonFactory;

import java.util.Iterator;

public final class HomeShareCard extends ViewGroup {

  static {
    new HomeShareCardCompanion(null);
  }

  public final AppCompatImageView ivClose;
  public final AppCompatImageView ivLogo;
  public final AppCompatTextView tvTitle;
  public final AppCompatTextView tvDesc;
  public final AppCompatTextView tvHint;

  public HomeShareCard(Context context) {
    super(context);
    this.ivClose = ToastUtils.createImageView(this, 0, 0, CloseIconInit.INSTANCE,7);
    this.ivLogo = ToastUtils.createImageView(this, 0, 0, LogoIconInit.INSTANCE, 7);
    // Unlike the other children, the title gets explicit size arguments: -1 and a 24dp value.
    this.tvTitle = ToastUtils.createTextView(this, -1, ViewUtils.dp(24), TitleTextInit.INSTANCE, 4);
    this.tvDesc = ToastUtils.createTextView(this, 0, 0, DescTextInit.INSTANCE, 7);
    this.tvHint = ToastUtils.createTextView(this, 0, 0, StoreLinkTextInit.INSTANCE, 7);

    // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the card spans its parent and its height comes
    // from the text sum computed in onMeasure.
    this.setLayoutParams(new MarginLayoutParams(-1, -2));
    // Only for app type 3 does the card get 16dp side margins, 4dp top and bottom margins and a
    // 12dp rounded 0.5dp border. Other types keep the plain look.
    if (AppContextProvider.getInstance().getAppType() == 3) {
      AppUtils.setViewMargins(this,
          ViewUtils.dp(16),
          ViewUtils.dp(4),
          ViewUtils.dp(16),
          ViewUtils.dp(4));
      ViewUtils.setRoundBorder(this, ViewUtils.dpToFloat(12), ViewUtils.dp(0.5),
          ViewUtils.getColor(this, 2131099760),
          ViewUtils.getColor(this, 2131099685));
    }
    // The click target is the whole card, not a single child. The listener receives both the card
    // and the context.
    ButtonFactory.setOnClick(this, new ShareCardClickListener(this, context));
  }

  @Override public final void onLayout(boolean changed, int l, int t, int r, int b) {
    View anchor;
    View view = this.ivClose;

    // The close icon is offset from the END edge by its right margin, and its top margin is its y.
    ViewGroup.LayoutParams closeRightParams = view.getLayoutParams();
    MarginLayoutParams closeRightMargins = closeRightParams instanceof MarginLayoutParams ? (MarginLayoutParams) closeRightParams : null;
    int closeRightMargin = closeRightMargins != null ? closeRightMargins.rightMargin : 0;
    ViewGroup.LayoutParams closeTopParams = view.getLayoutParams();
    MarginLayoutParams closeTopMargins = closeTopParams instanceof MarginLayoutParams ? (MarginLayoutParams) closeTopParams : null;

    ViewUtils.placeView(
        view, closeRightMargin, closeTopMargins != null ? closeTopMargins.topMargin : 0, Gravity.END);

    view = this.ivLogo;
    ViewGroup.LayoutParams logoParams = view.getLayoutParams();
    MarginLayoutParams logoMargins = logoParams instanceof MarginLayoutParams ? (MarginLayoutParams) logoParams : null;
    anchor = this.ivLogo;
    // The top offset is half the card's height minus ViewUtils.halfHeight of the logo, which keeps
    // the logo vertically centred however tall the text stack makes the card.
    ViewUtils.placeView(view,
        logoMargins != null ? logoMargins.leftMargin : 0,
        (b - t) / 2 - ViewUtils.halfHeight(anchor), Gravity.START);

    view = this.tvTitle;
    // The text column starts at the logo's right edge. For the title only its top margin is read.
    int textLeft = ViewUtils.rightEdge(this.ivLogo);
    ViewGroup.LayoutParams titleParams = view.getLayoutParams();
    MarginLayoutParams titleMargins = titleParams instanceof MarginLayoutParams ? (MarginLayoutParams) titleParams : null;
    ViewUtils.placeView(view, textLeft,
        titleMargins != null ? titleMargins.topMargin : 0, Gravity.START);

    view = this.tvDesc;
    anchor = this.tvTitle;
    textLeft = ViewUtils.rightEdge(this.ivLogo);
    // The description is placed below the title's bottom, so the title must already be placed by
    // the call above. Reordering these blocks would use a stale bottom.
    int anchorBottom = anchor.getBottom();
    ViewGroup.LayoutParams descParams = view.getLayoutParams();
    MarginLayoutParams descMargins = descParams instanceof MarginLayoutParams ? (MarginLayoutParams) descParams : null;
    ViewUtils.placeView(view,
        textLeft, anchorBottom + (descMargins != null ? descMargins.topMargin : 0), Gravity.START);

    view = this.tvHint;

    textLeft = ViewUtils.rightEdge(this.ivLogo);
    // The hint follows the same rule, sitting below the description's bottom plus its own top
    // margin.
    anchorBottom = this.tvDesc.getBottom();
    ViewGroup.LayoutParams hintParams = view.getLayoutParams();
    MarginLayoutParams hintMargins = hintParams instanceof MarginLayoutParams ? (MarginLayoutParams) hintParams : null;
    ViewUtils.placeView(view,
        textLeft, anchorBottom + (hintMargins != null ? hintMargins.topMargin : 0), Gravity.START);
  }

  public final AppCompatImageView getIvClose() {
    return this.ivClose;
  }

  @Override public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    this.measureChild(this.ivClose, widthMeasureSpec, heightMeasureSpec);
    this.measureChild(this.ivLogo, widthMeasureSpec, heightMeasureSpec);
    AppCompatTextView title = this.tvTitle;
    AppCompatTextView desc = this.tvDesc;
    AppCompatTextView hint = this.tvHint;
    // The logo must be measured first, since widthWithMargins(ivLogo) is the width already used
    // that is passed for each text. The sequence is built again below because this iterator is
    // used up.
    Iterator iterator = SequencesKt.sequenceOf(new AppCompatTextView[]{title, desc, hint}).iterator();
    while (iterator.hasNext()) {
      AppCompatTextView child = (AppCompatTextView) iterator.next();
      this.measureChildWithMargins(child, widthMeasureSpec,
        ViewUtils.widthWithMargins(this.ivLogo), heightMeasureSpec, 0);
    }
    iterator = SequencesKt.sequenceOf(new AppCompatTextView[]{title, desc, hint}).iterator();
    int totalHeight = 0;
    while (iterator.hasNext()) {
      AppCompatTextView child = (AppCompatTextView) iterator.next();
      // Only the three text heights add up to the card's height. The icons do not add to it, and
      // resolveSize then fits the sum to the parent's spec.
      totalHeight += ViewUtils.viewHeight(child);
    }
    this.setMeasuredDimension(widthMeasureSpec, View.resolveSize(totalHeight, heightMeasureSpec));
  }
}
