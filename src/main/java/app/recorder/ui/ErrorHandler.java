/*
 * A coroutine exception handler whose body is empty, so a coroutine launched with it, such as
 * RecordErrorHandler's restart, ends quietly instead of reaching the default handler.
 */
package app.recorder.ui;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
  public ErrorHandler(CoroutineExceptionHandler.Key key) {
    super(key);
  }

  // Exceptions from the coroutine are ignored
  @Override
  public final void handleException(CoroutineContext context, Throwable exception) {
  }
}
