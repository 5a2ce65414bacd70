package ai.fenribex.universalremoteandroid.ui.onboarding;

/**
 * Holds OnboardViewModel's fully qualified name as the binds module's lazy class key string.
 */
public final class OnboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static OnboardViewModel keepFieldType;

  public static String lazyClassKeyName = "ai.fenribex.universalremoteandroid.ui.onboarding.OnboardViewModel";
}
