/*
 * Lets a dependency component fill an AppsFragment's injected fields.
 */
package ai.fenribex.universalremoteandroid.ui.main.apps;

public interface AppsFragment_GeneratedInjector {
  void injectAppsFragment(AppsFragment AppsFragment);
}
