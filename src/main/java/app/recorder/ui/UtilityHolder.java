package app.recorder.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UtilityHolder {
  private UtilityHolder() {
  }

  /**
   * The marker is ignored; both constructors yield the same empty instance.
   */
  public UtilityHolder(DefaultConstructorMarker marker) {
    this();
  }
}
