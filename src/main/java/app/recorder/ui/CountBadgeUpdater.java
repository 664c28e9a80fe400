/*
 * Shows a count on the function bar's badge and hides the badge unless the count is positive. The
 * Object overload casts its argument to Integer and returns Unit, so the class can be passed as a
 * one-argument Kotlin function.
 */
package app.recorder.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cydetro.record.audio.view.RecordFunctionBar;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CountBadgeUpdater extends Lambda<Object> implements Function1<Object, Object> {
  public final RecordFunctionBar bar;
  public final Context context;

  public CountBadgeUpdater(RecordFunctionBar bar, Context context) {
    super(1);
    this.bar = bar;
    this.context = context;
  }

  public final void invoke(Integer num) {
    RecordFunctionBar bar = this.bar;
    View badge = bar.badgeText;
    // Hidden for zero or negative counts.
    badge.setVisibility(num.intValue() > 0 ? View.VISIBLE : View.GONE);
    TextView badgeText = bar.badgeText;
    String text;
    // Counts up to 98 print as plain digits, so 42 shows "42". Counts of 99 and above go through a
    // format resource, with the count as its argument.
    if (num.intValue() < 99) {
      text = String.valueOf(num);
    } else {
      text = this.context.getString(2131886409, new Object[]{num});
    }

    badgeText.setText(text);
  }

  @Override
  public final Object invoke(Object value) {
    this.invoke((Integer)value);
    return Unit.INSTANCE;
  }
}
