package app.recorder.ui;

import android.widget.TextView;

import app.util.ViewUtils;

public final class TitleLargeStyler extends Q3.n_2 implements P3.l_2 {
  public static final TitleLargeStyler INSTANCE = new TitleLargeStyler();

  public TitleLargeStyler() {
    super(1);
  }

  @Override
  public final Object l(Object value) {
    TextView view = (TextView)value;
    Z3.L_2.x(view, ViewUtils.dp(30), ViewUtils.dp(24), ViewUtils.dp(30), 0, 8);
    // -16777216 is 0xFF000000, opaque black. The 17 below is Gravity.CENTER.
    view.setTextColor(-16777216);
    Z3.L_2.v(view, 600);
    view.setText(2131886438);
    view.setGravity(17);
    view.setTextSize(20.0F);
    return D3.m_2.a;
  }
}
