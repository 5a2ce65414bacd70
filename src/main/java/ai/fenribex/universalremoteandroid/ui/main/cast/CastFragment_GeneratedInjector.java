/*
 * Lets a dependency component fill a CastFragment's injected fields.
 */
package ai.fenribex.universalremoteandroid.ui.main.cast;

public interface CastFragment_GeneratedInjector {
  void injectCastFragment(CastFragment CastFragment);
}
