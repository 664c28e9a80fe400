package app.recorder.ui;

import recording.RecordState;

public final class RecordControlToggle extends Q3.n_2 implements P3.l_2 {
  public static final RecordControlToggle INSTANCE = new RecordControlToggle();

  public RecordControlToggle() {
    super(1);
  }

  /**
   * True restarts RecordState. False sends an end message, or nothing at all if no socket exists.
   */
  public final void invoke(Boolean status) {
    boolean active = status;
    if (active) {
      RecordState.restart();
    } else {
      f4.j0_2 socket = RecordState.socket;
      if (socket != null) {
        // The value is the string "true", not a JSON boolean.
        r4.l_2 message = r4.l_2.f("{\"end\": \"true\"}");
        ((q4.g_2)socket).h(2, message);
      }
    }

  }

  @Override
  public final Object l(Object value) {
    this.invoke((Boolean)value);
    return D3.m_2.a;
  }
}
