/*
 * Declares the one method a component implements to fill a CastWarningFragment's injected fields.
 */
package ai.fenribex.universalremoteandroid.ui.main.remote;

public interface CastWarningFragment_GeneratedInjector {
  void injectCastWarningFragment(CastWarningFragment castWarningFragment);
}
