/*
 * Wraps KeyModule.provide as a Dagger Factory: get and the static provide both return true from
 * KeyModule. create hands out one shared instance held in a nested holder class, which the JVM
 * initialises on first use.
 */
package ai.fenribex.universalremoteandroid.ui.onboarding;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class OnboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OnboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OnboardViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final OnboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnboardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
