/*
 * Coroutine body that writes the finished record back through the view model's repository and then
 * leaves the page. The record, its length in ms, the function bar and the host context are
 * captured at construction, and create copies them into a fresh instance for each run. The back
 * step is posted to the bar, so it runs on the main thread after the write.
 */
package app.recorder.ui;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.cydetro.record.audio.view.RecordFunctionBar;

import app.sentence.Subtitle;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * After the stop button (StopRecordingAction), on the IO dispatcher: stores the finished record
 * with its length, then leaves the recording page on the main thread.
 */
public final class SaveRecordingJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Subtitle subtitle;
    public final long duration;
    public final RecordFunctionBar bar;
    public final Context context;

    public SaveRecordingJob(Subtitle subtitle, long duration, RecordFunctionBar bar, Context context,
            Continuation<? super SaveRecordingJob> continuation) {
        super(2, (Continuation) continuation);
        this.subtitle = subtitle;
        this.duration = duration;
        this.bar = bar;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SaveRecordingJob(this.subtitle, this.duration, this.bar, this.context, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure, it is rethrown here before any work is
        // done.
        ResultKt.throwOnFailure(result);
        Subtitle record = this.subtitle;
        // With no record, nothing is stored, but the page is still left below.
        if (record != null) {
            // A zero or negative length keeps the record's old duration and adds no usage, though
            // the update below still runs. For example, 1500 ms adds 2 seconds of usage and 1000
            // ms adds 1.
            if (this.duration > 0L) {
                record.duration = this.duration;
                // A part second counts as a whole one.
                limits.PlanLimits.addUsage((int) ((this.duration + 999L) / 1000L));
            }
            record.updateTime = System.currentTimeMillis();
            // The repository reloads its list after the update, so pages observing its audios see
            // the new length and update time.
            RecordFunctionBar.viewModelOf(this.bar).repository.update(record);
        }
        final Context host = this.context;
        // onBackPressed has to run on the main thread while this body runs on IO, so it is queued
        // on the bar. A host that isn't an AppCompatActivity stays on the page.
        this.bar.post(new Runnable() {
            @Override
            public void run() {
                if (host instanceof AppCompatActivity) {
                    ((AppCompatActivity) host).onBackPressed();
                }
            }
        });
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the fresh copy at once, with Unit as its first result.
        return ((SaveRecordingJob) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
