package app.settings.ui;

import android.content.Context;

import app.play.PlayViewModel;
import app.sentence.Repository;
import app.sentence.RepositoryFactory;

/**
 * Each call asks RepositoryFactory for a repository and wraps it in a new PlayViewModel.
 */
public final class ConfigRepositoryProvider extends Q3.n_2 implements P3.a_2 {
    public final Context context;

    public ConfigRepositoryProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object b() {
        Repository.Companion.getClass();
        Repository repository = RepositoryFactory.create(this.context);
        return new PlayViewModel(repository);
    }
}
