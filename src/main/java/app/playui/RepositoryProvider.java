/*
 * Zero-argument function that turns its stored Context into a RepositoryViewModelFactory backed by
 * a subtitle repository.
 */
package app.playui;

import android.content.Context;

import app.sentence.Repository;
import app.sentence.RepositoryFactory;
import viewmodel.RepositoryViewModelFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Each invoke builds a new repository and a new RepositoryViewModelFactory; nothing is cached here.
 */
public final class RepositoryProvider extends Lambda implements Function0 {
    public final Context context;

    public RepositoryProvider(Context context) {
        super(0);
        this.context = context;
    }

    private final RepositoryViewModelFactory create(Context context) {
        // The repository built from the stored Context goes straight into the factory's
        // constructor and is not kept here.
        Repository subtitleRepo = RepositoryFactory.create(context);
        return new RepositoryViewModelFactory(subtitleRepo);
    }

    @Override
    public final Object invoke() {
        return this.create(this.context);
    }
}
