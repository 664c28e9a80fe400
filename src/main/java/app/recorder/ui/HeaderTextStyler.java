package app.recorder.ui;

import android.widget.TextView;

import app.util.ViewUtils;

/**
 * Styles a centred header TextView (gravity 17 is Gravity.CENTER). All work is side effect, and
 * the shared unit value is returned.
 */
public final class HeaderTextStyler extends Q3.n_2 implements P3.l_2 {
  public static final HeaderTextStyler INSTANCE = new HeaderTextStyler();

  public HeaderTextStyler() {
    super(1);
  }

  @Override
  public final Object l(Object value) {
    TextView view = (TextView)value;
    Z3.L_2.w(view, ViewUtils.dp(40), ViewUtils.dp(16), ViewUtils.dp(40), ViewUtils.dp(24));
    view.setTextColor(ViewUtils.getColor(view, 2131100427));
    Z3.L_2.v(view, 400);
    view.setText(2131886437);
    view.setGravity(17);
    view.setTextSize(16.0F);
    return D3.m_2.a;
  }
}
