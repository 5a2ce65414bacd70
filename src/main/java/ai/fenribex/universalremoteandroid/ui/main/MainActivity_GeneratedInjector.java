/*
 * Declares the method through which a MainActivity receives its injected dependencies.
 */
package ai.fenribex.universalremoteandroid.ui.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
