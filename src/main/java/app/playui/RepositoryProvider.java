package app.playui;

import android.content.Context;

import app.sentence.Repository;
import app.sentence.RepositoryFactory;
import viewmodel.PlayViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Each invoke builds a new repository and a new PlayViewModel; nothing is cached here.
 */
public final class RepositoryProvider extends Lambda implements Function0 {
    public final Context context;

    public RepositoryProvider(Context context) {
        super(0);
        this.context = context;
    }

    private final PlayViewModel create(Context context) {
        Repository subtitleRepo = RepositoryFactory.create(context);
        return new PlayViewModel(subtitleRepo);
    }

    @Override
    public final Object invoke() {
        return this.create(this.context);
    }
}
