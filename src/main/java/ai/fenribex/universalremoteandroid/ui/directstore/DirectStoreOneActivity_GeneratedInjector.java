/*
 * Declares the method that hands a DirectStoreOneActivity its injected dependencies.
 */
package ai.fenribex.universalremoteandroid.ui.directstore;

public interface DirectStoreOneActivity_GeneratedInjector {
  void injectDirectStoreOneActivity(DirectStoreOneActivity directStoreOneActivity);
}
