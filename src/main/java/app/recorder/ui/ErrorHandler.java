package app.recorder.ui;

/**
 * RecordErrorHandler installs this on its retry launch, so failures there surface nowhere.
 */
public final class ErrorHandler extends H3.a_2 implements Z3.B_2 {
  public ErrorHandler(Z3.A_2 key) {
    super(key);
  }

  // Exceptions from the coroutine are ignored
  @Override
  public final void o(Throwable exception, H3.k_2 context) {
  }
}
