/*
 * Applies fixed header styling to any TextView passed in: dp margins, a colour, a text resource,
 * weight 400, and centred 16 sp text.
 */
package app.recorder.ui;

import app.util.AppUtils;
import android.view.Gravity;
import android.widget.TextView;

import views.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Styles a centred header TextView. All work is side effect, and
 * the shared unit value is returned.
 */
public final class HeaderTextStyler extends Lambda implements Function1 {
  public static final HeaderTextStyler INSTANCE = new HeaderTextStyler();

  public HeaderTextStyler() {
    super(1);
  }

  @Override
  public final Object invoke(Object value) {
    TextView view = (TextView)value;
    AppUtils.setViewMargins(view, ViewUtils.dp(40), ViewUtils.dp(16), ViewUtils.dp(40), ViewUtils.dp(24));
    view.setTextColor(ViewUtils.getColor(view, 2131100427));
    AppUtils.applyFontWeight(view, 400);
    view.setText(2131886437);
    view.setGravity(Gravity.CENTER);
    // setTextSize with a bare float uses scaled-pixel units, so the 16 follows the user's
    // font-size setting.
    view.setTextSize(16.0F);
    return Unit.INSTANCE;
  }
}
