/*
 * Click function that runs the hosting activity's back handling and ignores the clicked view.
 */
package app.recorder.ui;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The recording page's list icon: back to the records list while the recording goes on (the home
 * banner leads back to it). The full-screen transcript's zoom icon (ZoomInIconSetup) uses it as well,
 * back to the recording page.
 */
public final class BackPressClick extends Lambda implements Function1 {
    public final Context context;

    public BackPressClick(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final Object invoke(Object view) {
        // The check is on the context object itself, so a context that only wraps an activity
        // makes the click do nothing.
        if (this.context instanceof AppCompatActivity) {
            ((AppCompatActivity) this.context).onBackPressed();
        }
        return Unit.INSTANCE;
    }
}
