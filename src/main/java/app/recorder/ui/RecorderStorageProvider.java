package app.recorder.ui;

import android.content.Context;

import viewmodel.RepositoryViewModelFactory;
import app.sentence.Repository;
import app.sentence.RepositoryFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Each invoke builds a new repository and RepositoryViewModelFactory for the stored context; nothing is cached.
 */
public final class RecorderStorageProvider extends Lambda implements Function0 {
   public final Context context;

   public RecorderStorageProvider(Context context) {
      super(0);
      this.context = context;
   }

   @Override
   public final Object invoke() {
      Repository repository = RepositoryFactory.create(this.context);
      return new RepositoryViewModelFactory(repository);
   }
}
