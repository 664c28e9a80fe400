package app.home;

import com.cydetro.record.home.MainActivity;

import viewmodel.RepositoryViewModelFactory;
import app.sentence.Repository;
import app.sentence.RepositoryFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AltRepositoryProvider extends Lambda implements Function0 {
    public final MainActivity activity;

    public AltRepositoryProvider(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * Same as RepositoryProvider: every call creates a new repository and a new RepositoryViewModelFactory from
     * the activity.
     */
    @Override
    public final Object invoke() {
        Repository repository = RepositoryFactory.create(this.activity);
        return new RepositoryViewModelFactory(repository);
    }
}
