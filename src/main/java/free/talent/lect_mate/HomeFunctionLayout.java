/*
 * Builds a panel with a header text, two HomeFunctionItem cards in one row and a footer text below
 * them. The first card gets the translate texts and a SelectAudioFileListener, and the second gets
 * the recording texts and a StartRecordingListener. Card sizes come from the screen width and are
 * set again on each attach and each configuration change, so a rotation resizes both cards.
 * onLayout stacks the header, the card row and the footer from top to bottom.
 */
package free.talent.lect_mate;

import app.home.ui.StartRecordingListener;
import app.home.ui.SelectAudioFileListener;
import app.home.ui.SubtitleTextInit;
import app.home.ui.TextSizeInit;

import views.ViewUtils;

import app.util.AppUtils;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import widgets.ToastUtils;

import buttons.ButtonFactory;

public final class HomeFunctionLayout extends ViewGroup {
  public final AppCompatTextView footerView;
  public final AppCompatTextView headerView;
  public final HomeFunctionItem firstItem;
  public final HomeFunctionItem secondItem;

  public HomeFunctionLayout(Context context) {
    super(context);
    this.headerView = ToastUtils.textView(this, 0, 0, TextSizeInit.INSTANCE, 7);
    HomeFunctionItem translateItem = new HomeFunctionItem(context);
    translateItem.titleView.setText(R.string.home_translate_label);
    translateItem.descriptionView.setText(R.string.home_translate_caption);
    translateItem.iconView.setImageResource(R.drawable.rounded_rectangleico_selected);
    ButtonFactory.setClickListener(translateItem, new SelectAudioFileListener(context));
    addView(translateItem);
    this.firstItem = translateItem;
    HomeFunctionItem recordingItem = new HomeFunctionItem(context);
    recordingItem.titleView.setText(R.string.home_recording_label);
    recordingItem.descriptionView.setText(R.string.home_record_caption);
    recordingItem.iconView.setImageResource(R.drawable.folderico_selected);
    ButtonFactory.setClickListener(recordingItem, new StartRecordingListener(context));
    addView(recordingItem);
    this.secondItem = recordingItem;
    AppCompatTextView footer = ToastUtils.textView(this, 0, 0, SubtitleTextInit.INSTANCE, 7);
    this.footerView = footer;
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Card params are set here, not in the constructor. Until the first attach the cards keep the
    // plain LayoutParams that addView gave them, and onLayout reads their margins as 0.
    layoutItems();
  }

  @Override
  public final void onConfigurationChanged(Configuration configuration) {
    // Runs the sizing again so both cards follow the screen width of the new configuration.
    layoutItems();
  }

  // two items side by side, each taking half of the screen width minus the outer spacing
  public final void layoutItems() {
    // For example, a screen width of 1080 and dp(48) of 144 give (1080 - 144) / 2 = 468 for each
    // card; integer division drops an odd leftover pixel.
    int itemWidth = (AppUtils.getScreenWidth(this) - ViewUtils.dp(48)) / 2;
    int itemHeight = ViewUtils.dp(100);
    // Each call replaces the card's params with fresh MarginLayoutParams, which lets the
    // instanceof checks in onLayout find real margins; setLayoutParams also requests a new layout.
    this.firstItem.setLayoutParams(new ViewGroup.MarginLayoutParams(itemWidth, itemHeight));
    AppUtils.setViewMarginsDefault(this.firstItem, ViewUtils.dp(16), ViewUtils.dp(12), 0, 0, 12);
    this.secondItem.setLayoutParams(new ViewGroup.MarginLayoutParams(itemWidth, itemHeight));
    AppUtils.setViewMarginsDefault(this.secondItem, ViewUtils.dp(16), 0, ViewUtils.dp(16), 0, 10);
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    measureChildren(widthMeasureSpec, heightMeasureSpec);
    // The height is header plus first card plus footer; the second card shares the first card's
    // row so it adds nothing, and margins are not counted. resolveSize keeps the total under
    // UNSPECIFIED, caps it at the spec size under AT_MOST and uses the spec size under EXACTLY;
    // for example, 60 + 300 + 40 = 400 under AT_MOST 350 gives 350.
    setMeasuredDimension(widthMeasureSpec, View.resolveSize(ViewUtils.measuredHeight(this.footerView) + (ViewUtils.measuredHeight(this.headerView) + ViewUtils.measuredHeight(this.firstItem)), heightMeasureSpec));
  }

  @Override
  public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    AppCompatTextView header = this.headerView;
    AppCompatTextView footer = this.footerView;
    HomeFunctionItem first = this.firstItem;
    HomeFunctionItem second = this.secondItem;
    int headerTop = 0;
    int headerLeft = header.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) header.getLayoutParams()).leftMargin : 0;
    if (header.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
      headerTop = ((ViewGroup.MarginLayoutParams) header.getLayoutParams()).topMargin;
    }
    ViewUtils.layoutAt(header, headerLeft, headerTop, Gravity.START);
    int firstLeft = first.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) first.getLayoutParams()).leftMargin : 0;
    int firstTop = header.getBottom() + (first.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) first.getLayoutParams()).topMargin : 0);
    ViewUtils.layoutAt(first, firstLeft, firstTop, Gravity.START);
    int secondLeftMargin = second.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) second.getLayoutParams()).leftMargin : 0;
    // The second item reuses the first item's top so both sit on the same row. Its x is its own
    // left margin plus the first item's right edge.
    ViewUtils.layoutAt(second, secondLeftMargin + first.getRight(), first.getTop(), Gravity.START);
    int footerLeft = footer.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) footer.getLayoutParams()).leftMargin : 0;
    // The footer is placed from the first card's bottom; since layoutItems gives both cards the
    // same height, that is also the second card's bottom.
    int footerTop = first.getBottom() + (footer.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) footer.getLayoutParams()).topMargin : 0);
    ViewUtils.layoutAt(footer, footerLeft, footerTop, Gravity.START);
  }
}
