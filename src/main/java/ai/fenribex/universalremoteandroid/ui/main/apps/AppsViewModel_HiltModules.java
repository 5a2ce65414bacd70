/*
 * Registers AppsViewModel in Hilt's view-model maps under a lazy class key. BindsModule maps the
 * key to the constructed view model, and KeyModule adds the same key to the key set with the value
 * true.
 */
package ai.fenribex.universalremoteandroid.ui.main.apps;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AppsViewModel_HiltModules {
  private AppsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(AppsViewModel.class)
    public abstract ViewModel binds(AppsViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(AppsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
