/*
 * Holds AppsViewModel's class name as the string map key for the key-set entry.
 */
package ai.fenribex.universalremoteandroid.ui.main.apps;

public final class AppsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "ai.fenribex.universalremoteandroid.ui.main.apps.AppsViewModel";
  static AppsViewModel keepFieldType;
}
