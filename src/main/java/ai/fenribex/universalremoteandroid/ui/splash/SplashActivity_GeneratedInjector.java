/*
 * Lets a Dagger component inject a SplashActivity through one method.
 */
package ai.fenribex.universalremoteandroid.ui.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
