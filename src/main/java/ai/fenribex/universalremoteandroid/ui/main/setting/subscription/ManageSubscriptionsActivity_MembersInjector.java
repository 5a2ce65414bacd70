/*
 * Fills the single billing field of a ManageSubscriptionsActivity. The constructor or create keeps
 * the provider, and injectMembers reads it once per call. It passes the value to a static setter
 * that assigns the field directly, storing a null as is.
 */
package ai.fenribex.universalremoteandroid.ui.main.setting.subscription;

import co.solvaza.library.managers.BillingClientManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ManageSubscriptionsActivity_MembersInjector implements MembersInjector<ManageSubscriptionsActivity> {
  private final Provider<BillingClientManager> billingClientManagerProvider;

  public ManageSubscriptionsActivity_MembersInjector(
      Provider<BillingClientManager> billingClientManagerProvider) {
    this.billingClientManagerProvider = billingClientManagerProvider;
  }

  public static MembersInjector<ManageSubscriptionsActivity> create(
      Provider<BillingClientManager> billingClientManagerProvider) {
    return new ManageSubscriptionsActivity_MembersInjector(billingClientManagerProvider);
  }

  @Override
  public void injectMembers(ManageSubscriptionsActivity instance) {
    injectBillingClientManager(instance, billingClientManagerProvider.get());
  }

  /**
   * Static so the field can be set without an injector instance; an earlier value is overwritten.
   */
  public static void injectBillingClientManager(ManageSubscriptionsActivity instance,
      BillingClientManager billingClientManager) {
    instance.billingClientManager = billingClientManager;
  }
}
