/*
 * Turns the bar's translate control on or off. True sets the on icon and starts RecordState; false
 * sets the off icon and closes the live socket.
 */
package app.recorder.ui;

import com.cydetro.record.audio.view.RecordFunctionBar;

import recording.RecordState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import okhttp3.WebSocket;

public final class EnableToggle extends Lambda<Object> implements Function1<Object, Object> {
  public final RecordFunctionBar bar;

  public EnableToggle(RecordFunctionBar bar) {
    super(1);
    this.bar = bar;
  }

  public final void invoke(Boolean enable) {
    boolean enabled = enable;
    if (enabled) {
      this.bar.translateIcon.setImageResource(2131230976);
      RecordState.start();
    } else {
      this.bar.translateIcon.setImageResource(2131230975);
      WebSocket socket = RecordState.realSocket;
      if (socket != null) {
        // 1000 is the WebSocket normal-closure code. When no socket is open, the close is skipped.
        socket.close(1000, "close");
      }
    }

  }

  @Override
  public final Object invoke(Object value) {
    this.invoke((Boolean)value);
    return Unit.INSTANCE;
  }
}
