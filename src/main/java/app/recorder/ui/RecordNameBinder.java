package app.recorder.ui;

import com.cydetro.record.audio.view.RecordFunctionBar;

import app.langselect.AppUtilsKt;
import app.stats.UsageStats;

public final class RecordNameBinder extends Q3.n_2 implements P3.l_2 {
  public final RecordFunctionBar bar;

  public RecordNameBinder(RecordFunctionBar bar) {
    super(1);
    this.bar = bar;
  }

  public final void invoke(UsageStats stats) {
    // Each stats update replaces the text, so it always shows only the latest duration.
    this.bar.subtitleText.setText(AppUtilsKt.formatSeconds(stats.duration));
  }

  @Override
  public final Object l(Object value) {
    this.invoke((UsageStats)value);
    return D3.m_2.a;
  }
}
