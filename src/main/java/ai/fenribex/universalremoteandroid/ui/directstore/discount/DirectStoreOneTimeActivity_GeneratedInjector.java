/*
 * Declares the method that supplies a DirectStoreOneTimeActivity with its injected dependencies.
 */
package ai.fenribex.universalremoteandroid.ui.directstore.discount;

public interface DirectStoreOneTimeActivity_GeneratedInjector {
  void injectDirectStoreOneTimeActivity(DirectStoreOneTimeActivity directStoreOneTimeActivity);
}
