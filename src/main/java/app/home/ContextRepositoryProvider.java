/*
 * Supplies a ViewModelProvider.Factory on demand from a stored Context, so repository-backed view
 * models can be built from any Context rather than only an activity.
 */
package app.home;

import android.content.Context;
import androidx.lifecycle.ViewModelProvider;

import viewmodel.RepositoryViewModelFactory;
import app.sentence.Repository;
import app.sentence.RepositoryFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextRepositoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Context context;

    public ContextRepositoryProvider(Context context) {
        super(0);
        this.context = context;
    }

    /**
     * Like RepositoryProvider, but any Context works; each call creates a new repository and a new
     * RepositoryViewModelFactory.
     */
    @Override
    public final ViewModelProvider.Factory invoke() {
        // Uses the context captured at construction. The provider holds that reference for as long
        // as it lives.
        Repository repository = RepositoryFactory.create(this.context);
        return new RepositoryViewModelFactory(repository);
    }
}
