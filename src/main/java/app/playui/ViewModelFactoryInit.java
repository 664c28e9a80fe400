package app.playui;

import android.content.Context;

import app.sentence.Repository;
import app.sentence.RepositoryFactory;
import viewmodel.RepositoryViewModelFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the RepositoryViewModelFactory for the play screen. Every call creates a new repository and a new view
 * model, with nothing cached here.
 */
public final class ViewModelFactoryInit extends Lambda implements Function0 {
    public final Context context;

    public ViewModelFactoryInit(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Repository create = RepositoryFactory.create(context);
        return new RepositoryViewModelFactory(create);
    }
}
