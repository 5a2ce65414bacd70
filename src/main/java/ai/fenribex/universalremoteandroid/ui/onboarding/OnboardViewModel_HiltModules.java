/*
 * Registers OnboardViewModel with Hilt's view model maps under its class key. BindsModule binds
 * the view model into the map annotated HiltViewModelMap, and KeyModule adds the same key, mapped
 * to true, to the map annotated HiltViewModelMap.KeySet. Their private constructors keep these
 * classes from being created elsewhere.
 */
package ai.fenribex.universalremoteandroid.ui.onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class OnboardViewModel_HiltModules {
  private OnboardViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(OnboardViewModel.class)
    public abstract ViewModel binds(OnboardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(OnboardViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
