package app.recorder.ui;

public final class UtilityHolder {
  private UtilityHolder() {
  }

  /**
   * The marker is ignored; both constructors yield the same empty instance.
   */
  public UtilityHolder(Q3.h_2 marker) {
    this();
  }
}
