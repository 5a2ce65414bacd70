/*
 * get() resolves the context on each call and routes it through the static provideWorkManager,
 * whose result from the module must not be null.
 */
package ai.fenribex.universalremoteandroid.di;

import android.content.Context;
import androidx.work.WorkManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory that builds the WorkManager from ApplicationModule, passing in the application
 * Context.
 */
public final class ApplicationModule_ProvideWorkManagerFactory implements Factory<WorkManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideWorkManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkManager get() {
    // Nothing is cached here: each get() asks contextProvider again and calls the module anew.
    return provideWorkManager(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideWorkManagerFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideWorkManagerFactory(module, contextProvider);
  }

  public static WorkManager provideWorkManager(ApplicationModule instance, Context context) {
    // A null from the module makes checkNotNullFromProvides throw instead of handing null on to
    // the dependency graph.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkManager(context));
  }
}
