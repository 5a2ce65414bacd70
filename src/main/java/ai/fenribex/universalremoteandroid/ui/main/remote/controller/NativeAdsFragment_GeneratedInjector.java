/*
 * Declares one method that takes a NativeAdsFragment so it can be injected.
 */
package ai.fenribex.universalremoteandroid.ui.main.remote.controller;

public interface NativeAdsFragment_GeneratedInjector {
  void injectNativeAdsFragment(NativeAdsFragment nativeAdsFragment);
}
