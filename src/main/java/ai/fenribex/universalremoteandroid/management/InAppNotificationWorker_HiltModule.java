/*
 * Adds the worker's assisted factory to a multibound map, keyed by the worker's fully qualified
 * class name, so the factory can be found by that name.
 */
package ai.fenribex.universalremoteandroid.management;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface InAppNotificationWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("ai.fenribex.universalremoteandroid.management.InAppNotificationWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(InAppNotificationWorker_AssistedFactory factory);
}
