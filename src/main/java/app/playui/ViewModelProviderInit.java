package app.playui;

import android.content.Context;

import app.sentence.Repository;
import app.sentence.RepositoryFactory;
import viewmodel.RepositoryViewModelFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Each call creates a new repository and a new RepositoryViewModelFactory, with nothing cached here.
 */
public final class ViewModelProviderInit extends Lambda implements Function0 {
    public final Context context;

    public ViewModelProviderInit(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Repository create = RepositoryFactory.create(context);
        return new RepositoryViewModelFactory(create);
    }
}
