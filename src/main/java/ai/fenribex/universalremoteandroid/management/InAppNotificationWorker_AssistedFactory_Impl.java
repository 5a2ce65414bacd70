/*
 * Implements the worker's assisted factory by forwarding to InAppNotificationWorker_Factory.
 * create passes along the runtime Context and WorkerParameters, and that factory adds the injected
 * UniversalSharePref. Each of the two static methods wraps a new instance in an InstanceFactory.
 * One is typed as a javax.inject Provider and the other as a dagger.internal Provider, so either
 * kind of provider can hold the factory.
 */
package ai.fenribex.universalremoteandroid.management;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class InAppNotificationWorker_AssistedFactory_Impl implements InAppNotificationWorker_AssistedFactory {
  private final InAppNotificationWorker_Factory delegateFactory;

  InAppNotificationWorker_AssistedFactory_Impl(InAppNotificationWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public InAppNotificationWorker create(Context appContext, WorkerParameters workerParams) {
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<InAppNotificationWorker_AssistedFactory> create(
      InAppNotificationWorker_Factory delegateFactory) {
    return InstanceFactory.create(new InAppNotificationWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<InAppNotificationWorker_AssistedFactory> createFactoryProvider(
      InAppNotificationWorker_Factory delegateFactory) {
    return InstanceFactory.create(new InAppNotificationWorker_AssistedFactory_Impl(delegateFactory));
  }
}
