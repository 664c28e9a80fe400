/*
 * Stacks four children made in the constructor in one vertical column, in creation order text,
 * text, button, text. The notice text and button initializers receive this layout itself.
 * dismissCallback starts as EmptyAction and the owner replaces it through setDismissCallback. The
 * height is the sum of the children's measured heights, resolved against the parent's spec.
 */
package free.talent.lect_mate;

import app.home.ui.PrivacyButtonInit;
import app.home.ui.EmptyAction;
import app.home.ui.PrivacyTextViewInit;
import app.home.ui.PrivacyNoticeTextInit;
import app.home.ui.TitleTextInit;

import views.ViewUtils;



import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import widgets.ToastUtils;

import buttons.ButtonFactory;

import java.util.Iterator;
import kotlin.jvm.functions.Function0;
import androidx.core.view.ViewGroupKt;

public final class PrivacyPopupLayout extends ViewGroup {
  public Function0 dismissCallback;

  public PrivacyPopupLayout(Context context) {
    super(context);
    // Starting with EmptyAction gives the field a value before setDismissCallback runs.
    this.dismissCallback = EmptyAction.INSTANCE;
    ToastUtils.textView(this, 0, 0, TitleTextInit.INSTANCE, 7);
    ToastUtils.textView(this, -1, -2, new PrivacyNoticeTextInit(this), 4);
    ButtonFactory.createButton(this, -1, ViewUtils.dp(54), new PrivacyButtonInit(this), 4);
    ToastUtils.textView(this, 0, 0, new PrivacyTextViewInit(context), 7);
  }

  public final void setDismissCallback(Function0 callback) {
    this.dismissCallback = callback;
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    for (Iterator iterator = ViewGroupKt.getChildren(this).iterator(); iterator.hasNext();) {
      View view = (View) iterator.next();
      // Every child is measured before any height is summed, because the sum reads measured
      // heights.
      measureChildWithMargins(view, widthMeasureSpec, 0, heightMeasureSpec, 0);
    }
    int totalHeight = 0;
    for (Iterator iterator = ViewGroupKt.getChildren(this).iterator(); iterator.hasNext();) {
      View view = (View) iterator.next();
      totalHeight += ViewUtils.measuredHeight(view);
    }
    setMeasuredDimension(widthMeasureSpec, View.resolveSize(totalHeight, heightMeasureSpec));
  }

  @Override
  public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    int childTop = 0;
    for (Iterator iterator = ViewGroupKt.getChildren(this).iterator(); iterator.hasNext();) {
      View view = (View) iterator.next();
      int topMargin = view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin : 0;
      // children are stacked vertically and centered horizontally
      ViewUtils.layoutAt(view, 0, childTop + topMargin, Gravity.CENTER_HORIZONTAL);
      // Each next child starts at this child's bottom; for example, heights of 60 and 200 with a
      // top margin of 16 on the second child give tops of 0 and 76.
      childTop = view.getBottom();
    }
  }
}
