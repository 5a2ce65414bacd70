/*
 * Declares the method a component calls to inject a StoreActivity.
 */
package ai.fenribex.universalremoteandroid.ui.main.setting.store;

public interface StoreActivity_GeneratedInjector {
  void injectStoreActivity(StoreActivity unsafeCastedActivity);
}
