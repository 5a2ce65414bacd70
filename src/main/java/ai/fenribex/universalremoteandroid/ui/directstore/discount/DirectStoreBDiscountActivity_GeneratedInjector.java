/*
 * Declares the method through which a DirectStoreBDiscountActivity receives its injected
 * dependencies.
 */
package ai.fenribex.universalremoteandroid.ui.directstore.discount;

public interface DirectStoreBDiscountActivity_GeneratedInjector {
  void injectDirectStoreBDiscountActivity(DirectStoreBDiscountActivity directStoreBDiscountActivity);
}
