package ai.fenribex.universalremoteandroid.ui.onboarding;

/**
 * Holds OnboardViewModel's fully qualified name as the key module's lazy class key string.
 */
public final class OnboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static OnboardViewModel keepFieldType;

  public static String lazyClassKeyName = "ai.fenribex.universalremoteandroid.ui.onboarding.OnboardViewModel";
}
