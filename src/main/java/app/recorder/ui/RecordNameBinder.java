/*
 * Shows a duration on the function bar's subtitle text, formatted from stats.duration by
 * AppUtilsKt.formatSeconds. The Object overload casts its argument and returns Unit.
 */
package app.recorder.ui;

import com.cydetro.record.audio.view.RecordFunctionBar;

import app.langselect.AppUtilsKt;
import stats.UsageStats;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RecordNameBinder extends Lambda<Object> implements Function1<Object, Object> {
  public final RecordFunctionBar bar;

  public RecordNameBinder(RecordFunctionBar bar) {
    super(1);
    this.bar = bar;
  }

  public final void invoke(UsageStats stats) {
    this.bar.subtitleText.setText(AppUtilsKt.formatSeconds(stats.duration));
  }

  @Override
  public final Object invoke(Object value) {
    this.invoke((UsageStats)value);
    return Unit.INSTANCE;
  }
}
