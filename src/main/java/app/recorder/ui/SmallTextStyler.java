package app.recorder.ui;

import android.widget.TextView;

import app.util.ViewUtils;

public final class SmallTextStyler extends Q3.n_2 implements P3.l_2 {
  public static final SmallTextStyler INSTANCE = new SmallTextStyler();

  public SmallTextStyler() {
    super(1);
  }

  @Override
  public final Object l(Object value) {
    TextView view = (TextView)value;
    view.setTextSize(10.0F);
    Z3.L_2.v(view, 700);
    view.setTextColor(ViewUtils.getColor(view, 2131100438));
    view.setPadding(ViewUtils.dp(5), ViewUtils.dp(1), ViewUtils.dp(5), ViewUtils.dp(1));
    ViewUtils.setRoundBackground(view, ViewUtils.dpFloat(10), 0, null, ViewUtils.getColor(view, 2131100423), 6);
    // Starts GONE (8), and nothing here shows it again. The round background uses a 10 dp radius.
    view.setVisibility(8);
    return D3.m_2.a;
  }
}
