/*
 * Declares one method that takes a ControlFragment so it can be injected.
 */
package ai.fenribex.universalremoteandroid.ui.main.remote.controller;

public interface ControlFragment_GeneratedInjector {
  void injectControlFragment(ControlFragment controlFragment);
}
