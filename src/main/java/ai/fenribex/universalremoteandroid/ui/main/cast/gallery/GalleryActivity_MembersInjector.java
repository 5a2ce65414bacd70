/*
 * Fills the dependency fields of an already created GalleryActivity from four Dagger providers.
 * injectMembers takes one value from each provider per call. It hands the ads and billing managers
 * to BaseActivity_MembersInjector, so the base-class fields are set first, and then sets the cast
 * and app managers itself. The static inject methods assign the fields directly, so those fields
 * must stay visible to this package.
 */
package ai.fenribex.universalremoteandroid.ui.main.cast.gallery;

import ai.fenribex.universalremoteandroid.base.BaseActivity_MembersInjector;
import ai.fenribex.universalremoteandroid.management.AppManager;
import ai.fenribex.universalremoteandroid.management.CastManager;

import co.solvaza.library.managers.AdsManager;
import co.solvaza.library.managers.BillingClientManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class GalleryActivity_MembersInjector implements MembersInjector<GalleryActivity> {
  /**
   * Providers are held rather than values, so every injectMembers call asks them again. Whether
   * that yields a shared or a fresh instance depends on how each binding is scoped.
   */
  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<BillingClientManager> billingClientManagerProvider;

  private final Provider<CastManager> castManagerProvider;

  private final Provider<AppManager> appManagerProvider;

  public GalleryActivity_MembersInjector(Provider<AdsManager> adsManagerProvider,
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<CastManager> castManagerProvider, Provider<AppManager> appManagerProvider) {
    this.adsManagerProvider = adsManagerProvider;
    this.billingClientManagerProvider = billingClientManagerProvider;
    this.castManagerProvider = castManagerProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<GalleryActivity> create(
      Provider<AdsManager> adsManagerProvider,
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<CastManager> castManagerProvider, Provider<AppManager> appManagerProvider) {
    return new GalleryActivity_MembersInjector(adsManagerProvider, billingClientManagerProvider, castManagerProvider, appManagerProvider);
  }

  /**
   * Superclass fields are written before GalleryActivity's own fields, following Dagger's
   * base-first injection order.
   */
  @Override
  public void injectMembers(GalleryActivity instance) {
    BaseActivity_MembersInjector.injectAdsManager(instance, adsManagerProvider.get());
    BaseActivity_MembersInjector.injectBillingClientManager(instance, billingClientManagerProvider.get());
    injectCastManager(instance, castManagerProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectCastManager(GalleryActivity instance, CastManager castManager) {
    instance.castManager = castManager;
  }

  public static void injectAppManager(GalleryActivity instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
