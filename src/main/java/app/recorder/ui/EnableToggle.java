package app.recorder.ui;

import com.cydetro.record.audio.view.RecordFunctionBar;

import recording.RecordState;

public final class EnableToggle extends Q3.n_2 implements P3.l_2 {
  public final RecordFunctionBar bar;

  public EnableToggle(RecordFunctionBar bar) {
    super(1);
    this.bar = bar;
  }

  /**
   * Enabling swaps the icon and starts RecordState. Disabling swaps it back and closes any
   * existing socket with 1000, normal closure.
   */
  public final void invoke(Boolean enable) {
    boolean enabled = enable;
    if (enabled) {
      this.bar.deleteIcon.setImageResource(2131230976);
      RecordState.start();
    } else {
      this.bar.deleteIcon.setImageResource(2131230975);
      q4.g_2 socket = RecordState.realSocket;
      if (socket != null) {
        socket.b(1000, "close");
      }
    }

  }

  @Override
  public final Object l(Object value) {
    this.invoke((Boolean)value);
    return D3.m_2.a;
  }
}
