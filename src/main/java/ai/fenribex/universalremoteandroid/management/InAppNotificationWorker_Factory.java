/*
 * Builds InAppNotificationWorker objects by combining the Context and WorkerParameters, which are
 * known only when the work starts, with a UniversalSharePref taken from a provider. The assisted
 * factory in this package calls get, and newInstance is the plain constructor call.
 */
package ai.fenribex.universalremoteandroid.management;

import ai.fenribex.universalremoteandroid.database.UniversalSharePref;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Provider;

public final class InAppNotificationWorker_Factory {
  private final Provider<UniversalSharePref> universalSharePrefProvider;

  public InAppNotificationWorker_Factory(
      Provider<UniversalSharePref> universalSharePrefProvider) {
    this.universalSharePrefProvider = universalSharePrefProvider;
  }

  public InAppNotificationWorker get(Context appContext, WorkerParameters workerParams) {
    // The provider is asked again on each call, so each worker gets whatever instance the provider
    // hands out at that moment.
    return newInstance(appContext, workerParams, universalSharePrefProvider.get());
  }

  public static InAppNotificationWorker_Factory create(
      Provider<UniversalSharePref> universalSharePrefProvider) {
    return new InAppNotificationWorker_Factory(universalSharePrefProvider);
  }

  public static InAppNotificationWorker newInstance(Context appContext,
      WorkerParameters workerParams, UniversalSharePref universalSharePref) {
    return new InAppNotificationWorker(appContext, workerParams, universalSharePref);
  }
}
