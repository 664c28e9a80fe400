/*
 * launch builds an explicit Intent for HumanTranscriptionActivity, adds the id and, if needed, a
 * flag, then starts it from the given context.
 */
package humanparts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cydetro.record.human.HumanTranscriptionActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * HumanTranscriptionActivity's companion: opens the order page for a record.
 */
public final class TranscriptionLauncher {

    public TranscriptionLauncher(DefaultConstructorMarker marker) {
    }

    /**
     * The record's id (its sortOrder) goes in the "id" extra; a null id leaves it out, and the page
     * then reads 0.
     */
    public final void launch(Context context, Long id) {
        Intent intent = new Intent(context, HumanTranscriptionActivity.class);
        if (id != null) {
            // longValue() unboxes the id so the extra is stored as a primitive long, which
            // getLongExtra on the page can read.
            intent.putExtra("id", id.longValue());
        }
        // Outside an activity the page needs a task of its own.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The context must be able to start activities; the new-task flag above covers contexts
        // that are not activities.
        context.startActivity(intent);
    }
}
