/*
 * Holds the MainViewModel class name, as a string, for the BindsModule binding's lazy map key.
 */
package ai.fenribex.universalremoteandroid.ui.main;

public final class MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MainViewModel keepFieldType;

  public static String lazyClassKeyName = "ai.fenribex.universalremoteandroid.ui.main.MainViewModel";
}
