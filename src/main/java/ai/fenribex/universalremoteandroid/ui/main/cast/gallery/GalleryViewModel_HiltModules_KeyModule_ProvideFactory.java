/*
 * Exposes the Boolean returned by KeyModule.provide() through Dagger's Factory interface, so the
 * dependency graph can obtain it. get() boxes the primitive from the static provide(), and
 * provide() only forwards to the module.
 */
package ai.fenribex.universalremoteandroid.ui.main.cast.gallery;

import dagger.internal.Factory;

/**
 * Stateless factory; create() always returns the same shared instance.
 */
public final class GalleryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Nothing is cached, so each call to get() consults the module again and unboxes into a fresh
    // Boolean request.
    return provide();
  }

  public static GalleryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GalleryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class defers building the singleton until create() first runs.
   */
  private static final class InstanceHolder {
    static final GalleryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GalleryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
