package app.home;

import com.cydetro.record.home.MainActivity;

import viewmodel.RepositoryViewModelFactory;
import app.sentence.Repository;
import app.sentence.RepositoryFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RepositoryProvider extends Lambda implements Function0 {
    public final MainActivity activity;

    public RepositoryProvider(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * Each call builds a new repository from the activity and a fresh RepositoryViewModelFactory around it.
     * Nothing is cached here.
     */
    @Override
    public final Object invoke() {
        Repository repository = RepositoryFactory.create(this.activity);
        return new RepositoryViewModelFactory(repository);
    }
}
