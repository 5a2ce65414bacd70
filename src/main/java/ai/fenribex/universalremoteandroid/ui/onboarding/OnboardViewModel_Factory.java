/*
 * Builds OnboardViewModel instances for Dagger. get reads the preference provider and passes the
 * value to newInstance, which calls the constructor, so each get yields a new view model and
 * nothing is cached.
 */
package ai.fenribex.universalremoteandroid.ui.onboarding;

import ai.fenribex.universalremoteandroid.database.UniversalSharePref;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class OnboardViewModel_Factory implements Factory<OnboardViewModel> {
  private final Provider<UniversalSharePref> appPreferenceProvider;

  public OnboardViewModel_Factory(Provider<UniversalSharePref> appPreferenceProvider) {
    this.appPreferenceProvider = appPreferenceProvider;
  }

  @Override
  public OnboardViewModel get() {
    return newInstance(appPreferenceProvider.get());
  }

  public static OnboardViewModel_Factory create(
      Provider<UniversalSharePref> appPreferenceProvider) {
    return new OnboardViewModel_Factory(appPreferenceProvider);
  }

  // Callers that already hold a preference object can use this directly and skip the provider.
  public static OnboardViewModel newInstance(UniversalSharePref appPreference) {
    return new OnboardViewModel(appPreference);
  }
}
