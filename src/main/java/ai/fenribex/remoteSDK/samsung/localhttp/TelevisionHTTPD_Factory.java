/*
 * Builds TelevisionHTTPD objects for Dagger. Each call to get asks the Application provider for
 * its value and passes it to newInstance, so every get yields a new server object. The static
 * create and newInstance let callers build without an instance of this class.
 */
package ai.fenribex.remoteSDK.samsung.localhttp;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TelevisionHTTPD_Factory implements Factory<TelevisionHTTPD> {
  private final Provider<Application> appProvider;

  public TelevisionHTTPD_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public TelevisionHTTPD get() {
    return newInstance(appProvider.get());
  }

  public static TelevisionHTTPD_Factory create(Provider<Application> appProvider) {
    return new TelevisionHTTPD_Factory(appProvider);
  }

  public static TelevisionHTTPD newInstance(Application app) {
    return new TelevisionHTTPD(app);
  }
}
