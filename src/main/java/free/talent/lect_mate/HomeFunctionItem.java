/*
 * Draws one rounded card: a title along the top, a description under it and an icon in the bottom
 * end corner. The three child views are public final so an owner such as HomeFunctionLayout can
 * set texts and images after construction. onMeasure sizes the children, and onLayout then places
 * them from their measured sizes and margins, so measuring must come first. The icon's y is the
 * card height minus the icon's measured height, so its bottom edge meets the card's bottom; for
 * example, a card 300 high and an icon 96 high put the icon at y 204.
 */
package free.talent.lect_mate;

import app.home.ui.ImageViewInit;
import app.home.ui.TextViewInit;
import app.home.ui.TitleTextViewInit;

import views.ViewUtils;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import widgets.ToastUtils;

public final class HomeFunctionItem extends ViewGroup {
  public final AppCompatImageView iconView;
  public final AppCompatTextView descriptionView;
  public final AppCompatTextView titleView;

  public HomeFunctionItem(Context context) {
    super(context);
    this.titleView = ToastUtils.textView(this, -1, ViewUtils.dp(24), TitleTextViewInit.INSTANCE, 4);
    this.descriptionView = ToastUtils.textView(this, 0, 0, TextViewInit.INSTANCE, 7);
    this.iconView = ToastUtils.imageView(this, 0, 0, ImageViewInit.INSTANCE, 7);
    float cornerRadius = ViewUtils.dpFloat(12);
    int strokeWidth = ViewUtils.dp(0.5);
    int fillColor = ViewUtils.color(this, R.color.app_theme_primary_subtle);
    int borderColor = ViewUtils.color(this, R.color.app_theme_primary_muted);
    ViewUtils.applyCardStyle(this, cornerRadius, strokeWidth, fillColor, borderColor);
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The title is measured with no width or height marked as used, so it may take the full space
    // the parent offers.
    measureChildWithMargins(this.titleView, widthMeasureSpec, 0, heightMeasureSpec, 0);
    measureChild(this.iconView, widthMeasureSpec, heightMeasureSpec);
    // The icon is measured before the description because its measured width is passed as width
    // already used, which narrows the space left for the description; swapping these lines would
    // read a stale or zero icon width.
    measureChildWithMargins(this.descriptionView, widthMeasureSpec, ViewUtils.measuredWidth(this.iconView), heightMeasureSpec, 0);
    setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    AppCompatTextView title = this.titleView;
    AppCompatTextView description = this.descriptionView;
    AppCompatImageView icon = this.iconView;
    int titleTop = 0;
    int titleLeft = title.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) title.getLayoutParams()).leftMargin : 0;
    if (title.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
      titleTop = ((ViewGroup.MarginLayoutParams) title.getLayoutParams()).topMargin;
    }
    ViewUtils.layoutAt(title, titleLeft, titleTop, Gravity.START);
    int descriptionLeft = description.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) description.getLayoutParams()).leftMargin : 0;
    // The description starts at the title's bottom, so the title must be laid out on the line
    // above before this is read.
    int descriptionTop = title.getBottom() + (description.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) description.getLayoutParams()).topMargin : 0);
    ViewUtils.layoutAt(description, descriptionLeft, descriptionTop, Gravity.START);
    // icon sits in the bottom end corner
    ViewUtils.layoutAt(icon, icon.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) icon.getLayoutParams()).rightMargin : 0, (bottom - top) - ViewUtils.measuredHeight(icon), Gravity.END);
  }
}
