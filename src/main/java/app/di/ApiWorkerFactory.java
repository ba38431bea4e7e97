/*
 * Builds WorkManager workers for a fixed id, taking their service dependencies from the singleton
 * component that the held ServiceFactory delegates to. The id, set once at construction, picks the
 * worker class in create. Each create call makes a new worker and sets its public dependency
 * fields before returning it.
 */
package app.di;

import androidx.work.ListenableWorker;
import app.realm.WorkerAssistedFactory;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.talderix.gooutdoors.modules.arcGIS.maps.workers.OfflineJobWorker;
import com.talderix.gooutdoors.services.CustomerLicenseService;
import com.talderix.gooutdoors.services.DataManager;
import com.talderix.gooutdoors.services.DataSyncService;
import com.talderix.gooutdoors.services.EncryptionService;
import com.talderix.gooutdoors.services.GameCheckService;
import com.talderix.gooutdoors.services.OfflineWmaSyncService;
import com.talderix.gooutdoors.workers.APIWorker;

public final class ApiWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {
  /**
   * Read on every create call to choose the branch; it never changes after construction.
   */
  public final int id;

  /**
   * Only its delegate is used, and it is fetched again on each create call rather than cached
   * here.
   */
  public final ServiceFactory serviceFactory;

  public ApiWorkerFactory(ServiceFactory serviceFactory, int id) {
    this.id = id;
    this.serviceFactory = serviceFactory;
  }

  // id 0 builds an APIWorker, any other id an OfflineJobWorker.
  @Override
  public final ListenableWorker create(Context context, WorkerParameters workerParameters) {
    switch (id) {
      case 0:
        {
          // This cast throws ClassCastException unless the held component is a SingletonComponentImpl.
          SingletonComponentImpl app = (SingletonComponentImpl)serviceFactory.getDelegate();
          APIWorker worker = new APIWorker(context, workerParameters);
          // The dependencies are assigned after the constructor returns, so they are still null
          // while the APIWorker constructor runs.
          worker.dataManager = (DataManager)app.dataManager.get();
          worker.licenseService = (CustomerLicenseService)app.customerLicenseService.get();
          worker.wmaService = (OfflineWmaSyncService)app.offlineWmaSyncService.get();
          worker.encryptionService = (EncryptionService)app.encryptionService.get();
          worker.gameCheckService = (GameCheckService)app.gameCheckService.get();
          // Unlike the other fields, realmManager comes from calling openRealm for each created
          // worker, not from a provider.
          worker.realmManager = app.openRealm();
          worker.dataSyncService = (DataSyncService)app.dataSyncService.get();
          return worker;
        }
      default:
        {
          // This branch fetches and casts the delegate again, so the same cast rule applies.
          SingletonComponentImpl app = (SingletonComponentImpl)serviceFactory.getDelegate();
          OfflineJobWorker oJW = new OfflineJobWorker(context, workerParameters);
          // This worker type gets only dataManager; no other services are set.
          oJW.dataManager = (DataManager)app.dataManager.get();
          return oJW;
        }
    }
  }
}
