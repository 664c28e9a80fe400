/*
 * Styles a large title TextView: margins of 30, 24, 30 and 0 through ViewUtils.dp, a text
 * resource, weight 600, and centred 20 sp opaque black text.
 */
package app.recorder.ui;

import app.util.AppUtils;
import android.view.Gravity;
import android.widget.TextView;

import views.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TitleLargeStyler extends Lambda implements Function1 {
  public static final TitleLargeStyler INSTANCE = new TitleLargeStyler();

  public TitleLargeStyler() {
    super(1);
  }

  @Override
  public final Object invoke(Object value) {
    TextView view = (TextView)value;
    AppUtils.setViewMarginsDefault(view, ViewUtils.dp(30), ViewUtils.dp(24), ViewUtils.dp(30), 0, 8);
    // -16777216 is 0xFF000000, opaque black.
    view.setTextColor(-16777216);
    AppUtils.applyFontWeight(view, 600);
    view.setText(2131886438);
    view.setGravity(Gravity.CENTER);
    // A bare float size is in scaled pixels, so the 20 follows the user's font scale.
    view.setTextSize(20.0F);
    return Unit.INSTANCE;
  }
}
