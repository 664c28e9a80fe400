/*
 * Styles a small pill label: 10 sp text at weight 700, a colour resource, small padding and a
 * rounded coloured background.
 */
package app.recorder.ui;

import app.util.AppUtils;
import android.view.View;
import android.widget.TextView;

import views.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SmallTextStyler extends Lambda implements Function1 {
  public static final SmallTextStyler INSTANCE = new SmallTextStyler();

  public SmallTextStyler() {
    super(1);
  }

  @Override
  public final Object invoke(Object value) {
    TextView view = (TextView)value;
    view.setTextSize(10.0F);
    AppUtils.applyFontWeight(view, 700);
    view.setTextColor(ViewUtils.getColor(view, 2131100438));
    // setPadding takes left, top, right and bottom, so 5 dp goes on the sides and 1 dp above and
    // below.
    view.setPadding(ViewUtils.dp(5), ViewUtils.dp(1), ViewUtils.dp(5), ViewUtils.dp(1));
    ViewUtils.setRoundBackground(view, ViewUtils.dpFloat(10), 0, null, ViewUtils.getColor(view, 2131100423), 6);
    // Starts GONE, and nothing here shows it again. The round background uses a 10 dp radius.
    view.setVisibility(View.GONE);
    return Unit.INSTANCE;
  }
}
