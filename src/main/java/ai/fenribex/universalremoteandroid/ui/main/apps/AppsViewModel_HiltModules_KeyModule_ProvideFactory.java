/*
 * Supplies the key-set entry for AppsViewModel through one shared factory. get and provide both
 * delegate to KeyModule.provide, which always returns true.
 */
package ai.fenribex.universalremoteandroid.ui.main.apps;

import dagger.internal.Factory;

public final class AppsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AppsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AppsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays creating INSTANCE until create first runs.
   */
  private static final class InstanceHolder {
    static final AppsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
