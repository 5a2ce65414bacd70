/*
 * Supplies a fresh AppManager on every get, through one shared factory that create returns.
 */
package ai.fenribex.universalremoteandroid.management;

import dagger.internal.Factory;

public final class AppManager_Factory implements Factory<AppManager> {
  @Override
  public AppManager get() {
    return newInstance();
  }

  public static AppManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppManager newInstance() {
    return new AppManager();
  }

  /**
   * Loaded only when create first runs, so the shared factory is built lazily.
   */
  private static final class InstanceHolder {
    static final AppManager_Factory INSTANCE = new AppManager_Factory();
  }
}
