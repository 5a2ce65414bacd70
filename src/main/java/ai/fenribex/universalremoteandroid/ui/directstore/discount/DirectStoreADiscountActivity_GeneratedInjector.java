/*
 * Declares the method through which a DirectStoreADiscountActivity receives its injected
 * dependencies.
 */
package ai.fenribex.universalremoteandroid.ui.directstore.discount;

public interface DirectStoreADiscountActivity_GeneratedInjector {
  void injectDirectStoreADiscountActivity(DirectStoreADiscountActivity directStoreADiscountActivity);
}
