/*
 * Lays out an icon with a title and message beside it, and on each attach to the window shows a
 * non-cancelable dialog holding a PrivacyPopupLayout. The dialog is kept in a field so that
 * detaching can dismiss it. The popup receives a callback built from that dialog and a
 * GuideShowAction for this layout. onLayout centers the icon and text block horizontally and keeps
 * the icon near the bottom.
 */
package free.talent.lect_mate;

import app.home.ui.BodyTextStyle;
import app.home.ui.DismissThenAction;
import app.home.ui.GuideShowAction;
import app.home.ui.HeadlineTextStyle;
import app.home.ui.ImageStyle;

import views.ViewUtils;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import widgets.ToastUtils;

import androidx.appcompat.app.AlertDialog;

public final class PrivacyNoticeLayout extends ViewGroup {
  public final AppCompatImageView iconView;
  public final AppCompatTextView messageView;
  public final AppCompatTextView titleView;
  /** The popup this attach showed; dismissed when the view leaves the window. */
  private AlertDialog dialog;

  public PrivacyNoticeLayout(Context context) {
    super(context);
    this.iconView = ToastUtils.imageView(this, ViewUtils.dp(58), ViewUtils.dp(58), ImageStyle.INSTANCE, 4);
    this.titleView = ToastUtils.textView(this, 0, 0, HeadlineTextStyle.INSTANCE, 7);
    this.messageView = ToastUtils.textView(this, 0, 0, BodyTextStyle.INSTANCE, 7);
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    Context context = getContext();
    GuideShowAction guideShowAction = new GuideShowAction(this);
    PrivacyPopupLayout popup = new PrivacyPopupLayout(context);
    MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(context);
    // The white rounded GradientDrawable is passed to the builder as the dialog background; its
    // color is resolved through the popup view.
    GradientDrawable background = new GradientDrawable();
    background.setColor(ViewUtils.color(popup, R.color.app_white0));
    background.setCornerRadius(ViewUtils.dpFloat(16));
    dialogBuilder.setBackground(background);
    // not cancelable, popup layout as the dialog content
    dialogBuilder.setCancelable(false);
    dialogBuilder.setView(popup);
    AlertDialog dialog = dialogBuilder.create();
    dialog.show();
    this.dialog = dialog;
    // The callback is set only after show, so until this line the popup holds its constructor
    // default.
    popup.setDismissCallback(new DismissThenAction(dialog, guideShowAction));
    Window window = dialog.getWindow();
    if (window != null) {
      // -2 is WRAP_CONTENT, so the dialog window takes the popup's size in both directions;
      // getWindow may return null, hence the check.
      window.setLayout(-2, -2);
    }
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // The next attach shows the popup again.
    if (dialog != null) {
      dialog.dismiss();
    }
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    measureChildren(widthMeasureSpec, heightMeasureSpec);
    setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    AppCompatTextView title = this.titleView;
    AppCompatTextView message = this.messageView;
    AppCompatImageView icon = this.iconView;
    int textWidth = Math.max(ViewUtils.measuredWidth(title), ViewUtils.measuredWidth(message));
    // Icon and widest text are centered as one block: a width of 1000, an icon of 174 and text of
    // 500 give (1000 - 174 - 500) / 2 = 163, so the text starts at 337; the text views' left
    // margins are added later and are not part of this centering.
    int iconLeft = (((right - left) - ViewUtils.measuredWidth(icon)) - textWidth) / 2;
    // The icon's bottom sits its bottom margin above this view's bottom edge.
    int iconTop = (bottom - top) - icon.getMeasuredHeight() - (icon.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) icon.getLayoutParams()).bottomMargin : 0);
    // The icon is placed before the text because the text's vertical position is computed from it.
    ViewUtils.layoutAt(icon, iconLeft, iconTop, Gravity.START);
    int textLeft = ViewUtils.measuredWidth(icon) + iconLeft;
    // title and message together are vertically centered on the icon
    int titleTop = ViewUtils.centerY(icon) - ((ViewUtils.measuredHeight(title) + ViewUtils.measuredHeight(message)) / 2);
    // For example, an icon center of 500 with a title 60 high and a message 80 high gives a title
    // top of 500 - 70 = 430; the message's top margin is not part of this sum.
    ViewUtils.layoutAt(title, textLeft + (title.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) title.getLayoutParams()).leftMargin : 0), titleTop, Gravity.START);
    int messageLeft = textLeft + (message.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) message.getLayoutParams()).leftMargin : 0);
    int messageTop = title.getBottom() + (message.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) message.getLayoutParams()).topMargin : 0);
    ViewUtils.layoutAt(message, messageLeft, messageTop, Gravity.START);
  }
}
