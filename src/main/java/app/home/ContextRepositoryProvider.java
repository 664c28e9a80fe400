package app.home;

import android.content.Context;

import viewmodel.PlayViewModel;
import app.sentence.Repository;
import app.sentence.RepositoryFactory;

public final class ContextRepositoryProvider extends Q3.n_2 implements P3.a_2 {
    public final Context context;

    public ContextRepositoryProvider(Context context) {
        super(0);
        this.context = context;
    }

    /**
     * Like RepositoryProvider, but any Context works; each call creates a new repository and a new
     * PlayViewModel.
     */
    @Override
    public final Object b() {
        Repository.Companion.getClass();
        Repository repository = RepositoryFactory.create(this.context);
        return new PlayViewModel(repository);
    }
}
