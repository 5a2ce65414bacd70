/*
 * Declares the single method through which injection supplies an ExpandedControlsActivity's
 * members.
 */
package ai.fenribex.universalremoteandroid.expandedcontrols;

public interface ExpandedControlsActivity_GeneratedInjector {
  void injectExpandedControlsActivity(ExpandedControlsActivity expandedControlsActivity);
}
