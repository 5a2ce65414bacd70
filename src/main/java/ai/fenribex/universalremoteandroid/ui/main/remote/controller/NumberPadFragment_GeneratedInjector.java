/*
 * Declares one method that takes a NumberPadFragment so it can be injected.
 */
package ai.fenribex.universalremoteandroid.ui.main.remote.controller;

public interface NumberPadFragment_GeneratedInjector {
  void injectNumberPadFragment(NumberPadFragment numberPadFragment);
}
