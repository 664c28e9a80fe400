/*
 * The coroutine body that RecordErrorHandler launches for an invalid-time error. It restarts
 * RecordState and uses one retry from the layout's spanCount. It has no suspension point, so it
 * finishes in one pass on the dispatcher it was launched with.
 */
package app.recorder.ui;

import com.cydetro.record.audio.view.RecordingLayout;

import recording.RecordState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RecordStopCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final RecordingLayout layout;

  public RecordStopCoroutine(RecordingLayout layout, Continuation<? super RecordStopCoroutine> continuation) {
    super(2, (Continuation)continuation);
    this.layout = layout;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    return new RecordStopCoroutine(this.layout, continuation);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // A failed resume result is rethrown before any work is done, so the restart does not run
    // after a failure.
    ResultKt.throwOnFailure(result);
    RecordState.restart();
    this.layout.spanCount--;
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    CoroutineScope coroutineScope = (CoroutineScope)scope;
    return ((RecordStopCoroutine)this.create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }
}
