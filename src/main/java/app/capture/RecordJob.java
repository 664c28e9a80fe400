/*
 * A hand-written Kotlin suspend lambda whose body makes one blocking record() call and never
 * suspends. invoke builds a fresh instance for each launch and runs it immediately.
 */
package app.capture;

import app.audio.Recorder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body of a capture run: reads the microphone on the IO dispatcher until the recording
 * is paused or stopped (AudioEngine.record).
 */
public final class RecordJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public RecordJob(Continuation<? super RecordJob> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RecordJob(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows any failure the coroutine was resumed with, before capture starts.
        ResultKt.throwOnFailure(result);
        // Returns only when the capture loop ends, so the coroutine holds its thread for the whole
        // run.
        Recorder.engine.record();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RecordJob) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
