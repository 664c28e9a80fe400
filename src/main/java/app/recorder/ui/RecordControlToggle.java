/*
 * Pauses or resumes streaming recognition. True restarts RecordState; false sends an end message
 * on RecordState.socket and does not close the socket here.
 */
package app.recorder.ui;

import recording.RecordState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import okhttp3.WebSocket;
import okio.ByteString;

public final class RecordControlToggle extends Lambda<Object> implements Function1<Object, Object> {
  public static final RecordControlToggle INSTANCE = new RecordControlToggle();

  public RecordControlToggle() {
    super(1);
  }

  public final void invoke(Boolean status) {
    boolean active = status;
    if (active) {
      RecordState.restart();
    } else {
      WebSocket socket = RecordState.socket;
      if (socket != null) {
        // The JSON text goes out as a binary frame through the ByteString overload of send. When
        // there is no socket, nothing is sent.
        ByteString message = ByteString.encodeUtf8("{\"end\": \"true\"}");
        socket.send(message);
      }
    }

  }

  @Override
  public final Object invoke(Object value) {
    this.invoke((Boolean)value);
    return Unit.INSTANCE;
  }
}
