/*
 * Supplies the Boolean that KeyModule.provide() returns, so the Dagger graph can request it
 * through the Factory interface. Both the static provide() and the instance get() simply delegate
 * to the module. get() boxes the primitive result.
 */
package ai.fenribex.universalremoteandroid.ui.main;

import dagger.internal.Factory;

/**
 * Stateless factory; create() always returns the same shared instance.
 */
public final class MainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The call is repeated on every get() and no result is cached, so each request asks the module
    // again.
    return provide();
  }

  public static MainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MainViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class defers building the singleton until create() first runs.
   */
  private static final class InstanceHolder {
    static final MainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
