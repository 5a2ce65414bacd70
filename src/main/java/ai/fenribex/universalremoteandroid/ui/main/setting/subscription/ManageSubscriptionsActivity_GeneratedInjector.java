/*
 * Declares the method a component calls to inject a ManageSubscriptionsActivity.
 */
package ai.fenribex.universalremoteandroid.ui.main.setting.subscription;

public interface ManageSubscriptionsActivity_GeneratedInjector {
  void injectManageSubscriptionsActivity(ManageSubscriptionsActivity unsafeCastedActivity);
}
