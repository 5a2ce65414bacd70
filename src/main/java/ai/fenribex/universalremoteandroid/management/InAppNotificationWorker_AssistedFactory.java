/*
 * Names the assisted factory that builds InAppNotificationWorker objects for WorkManager through
 * Hilt.
 */
package ai.fenribex.universalremoteandroid.management;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface InAppNotificationWorker_AssistedFactory extends WorkerAssistedFactory<InAppNotificationWorker> {
}
