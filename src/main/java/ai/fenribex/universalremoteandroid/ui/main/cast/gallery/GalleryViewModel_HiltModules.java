/*
 * Registers GalleryViewModel in Hilt's ViewModel map so the Hilt view-model factory can create it.
 * BindsModule maps the class key to a GalleryViewModel binding, and KeyModule adds the same key to
 * the key set with the value true.
 */
package ai.fenribex.universalremoteandroid.ui.main.cast.gallery;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GalleryViewModel_HiltModules {
  /**
   * Private constructor, because the class only groups the two modules.
   */
  private GalleryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(GalleryViewModel.class)
    public abstract ViewModel binds(GalleryViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(GalleryViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
