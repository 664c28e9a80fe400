/*
 * Runs, as a coroutine body, the steps for leaving a finished recording: press back on the
 * activity, call ToastUtils.onLongRecordingFinished for long recordings that have sentences, then
 * call ToastUtils.onRecordingExit. invoke builds a fresh job through create and runs invokeSuspend
 * at once. Since the body has no suspension point, everything happens synchronously inside that
 * call.
 */
package app.recorder.ui;

import android.content.Context;

import androidx.activity.ComponentActivity;

import buttons.ButtonFactory;
import widgets.ToastUtils;
import app.sentence.Subtitle;

import java.util.Collection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.appcompat.app.AppCompatActivity;

public final class ExitRecordingJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    /**
     * Only values above 10000 trigger the long-recording step: 10000 does not, but 10001 does.
     */
    public final long elapsedMillis;
    /**
     * Dereferenced only when elapsedMillis exceeds 10000, so it must be non-null in that case.
     */
    public final Subtitle recording;

    public ExitRecordingJob(Context context, long elapsedMillis, Subtitle recording,
            Continuation<? super ExitRecordingJob> completion) {
        super(2, (Continuation) completion);
        this.context = context;
        this.elapsedMillis = elapsedMillis;
        this.recording = recording;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // create ignores value and copies the three captured fields into a new instance bound to
        // completion.
        long elapsedMillis = this.elapsedMillis;
        Subtitle recording = this.recording;
        return new ExitRecordingJob(context, elapsedMillis, recording, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the resumed result carries a failure.
        kotlin.ResultKt.throwOnFailure(result);
        Context context = this.context;
        // Only a context of type AppCompatActivity leads to any action; for any other context the job returns
        // null and does nothing.
        boolean isActivity = context instanceof AppCompatActivity;
        Unit outcome = null;
        ComponentActivity activity;
        if (isActivity) {
            activity = (AppCompatActivity) context;
        } else {
            activity = null;
        }
        if (activity != null) {
            activity.onBackPressed();
            // Recordings longer than ten seconds that produced sentences get the extra step.
            if (elapsedMillis > 10000L) {
                Collection sentences = recording.sentences;
                if (sentences != null && !sentences.isEmpty()) {
                    ToastUtils.onLongRecordingFinished();
                }
            }
            ToastUtils.onRecordingExit(activity);
            outcome = Unit.INSTANCE;
        }
        return outcome;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((ExitRecordingJob) create(coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
