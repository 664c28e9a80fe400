/*
 * Turns a ProgressBar into an endless spinner tinted with the accent colour; the stateless DEFAULT
 * instance serves every bar.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.widget.ProgressBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/**
 * Set-ups for progress bars; DEFAULT is the loading spinner in the accent colour.
 */
public final class ProgressStyles extends Lambda implements Function1 {
    public static final ProgressStyles DEFAULT = new ProgressStyles();

    public ProgressStyles() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        ProgressBar progressBar = (ProgressBar) view;
        progressBar.setIndeterminate(true);
        // The tint is a single-colour list, so the spinner keeps the accent colour in every state.
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(ViewUtils.getColor(progressBar, com.cydetro.record.R.color.accent)));
        return Unit.INSTANCE;
    }
}
