/*
 * A no-argument Kotlin function that supplies view-model factories backed by a repository built
 * from the stored Context.
 */
package app.settings.ui;

import android.content.Context;

import viewmodel.RepositoryViewModelFactory;
import app.sentence.Repository;
import app.sentence.RepositoryFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Each call asks RepositoryFactory for a repository and wraps it in a new RepositoryViewModelFactory.
 */
public final class ConfigRepositoryProvider extends Lambda implements Function0 {
    /**
     * The same Context reaches RepositoryFactory on every invoke, so it lives as long as this
     * object.
     */
    public final Context context;

    public ConfigRepositoryProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Repository repository = RepositoryFactory.create(this.context);
        return new RepositoryViewModelFactory(repository);
    }
}
