/*
 * An empty holder with no fields or methods; outside code can call only the marker constructor.
 */
package app.recorder.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DecibelAmplitudeViewCompanion {
  private DecibelAmplitudeViewCompanion() {
  }

  /**
   * The marker is ignored; both constructors yield the same empty instance.
   */
  public DecibelAmplitudeViewCompanion(DefaultConstructorMarker marker) {
    this();
  }
}
