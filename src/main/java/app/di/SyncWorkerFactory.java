/*
 * Builds one of two offline sync workers for WorkManager, chosen by an id fixed at construction.
 * No other dependencies are set on the worker, so each create call only constructs a new worker
 * from the given context and parameters.
 */
package app.di;

import androidx.work.ListenableWorker;
import app.realm.WorkerAssistedFactory;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.talderix.gooutdoors.modules.arcGIS.maps.workers.OfflineGeoDatabaseSyncWorker;
import com.talderix.gooutdoors.modules.arcGIS.maps.workers.OfflineSyncJobWorker;

public final class SyncWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {
  /**
   * Only 0 is tested, so any other value, including a negative one, yields an
   * OfflineSyncJobWorker.
   */
  public final int id;

  public SyncWorkerFactory(int id) {
    this.id = id;
  }

  // id 0 builds an OfflineGeoDatabaseSyncWorker, any other id an OfflineSyncJobWorker.
  @Override
  public final ListenableWorker create(Context context, WorkerParameters workerParameters) {
    // A new worker is returned on every call. Nothing is cached or shared between calls.
    switch (id) {
      case 0:
        return new OfflineGeoDatabaseSyncWorker(context, workerParameters);
      default:
        return new OfflineSyncJobWorker(context, workerParameters);
    }
  }
}
