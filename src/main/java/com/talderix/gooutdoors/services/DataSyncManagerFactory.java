/*
 * Produces a DataSyncService on each get(). The Context provider feeds the constructor, and then
 * four collaborators (the API service, data manager, encryption service and WorkManager) are
 * written into its fields through DataSyncManagerMembersInjector's static setters. Every get()
 * queries all five providers again, so repeated calls give separate service objects whose
 * collaborators are whatever those providers return.
 */
package com.talderix.gooutdoors.services;

import android.content.Context;
import androidx.work.WorkManager;
import javax.inject.Provider;

public final class DataSyncManagerFactory implements Provider<DataSyncService> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<EncryptionService> encryptionServiceProvider;

  private final Provider<WorkManager> workManagerProvider;

  public DataSyncManagerFactory(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider, Provider<DataManager> dataManagerProvider,
      Provider<EncryptionService> encryptionServiceProvider,
      Provider<WorkManager> workManagerProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.encryptionServiceProvider = encryptionServiceProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public DataSyncService get() {
    // Fields are set only after the constructor returns, so the constructor cannot use any of the
    // four injected collaborators.
    DataSyncService instance = newInstance(contextProvider.get());
    DataSyncManagerMembersInjector.injectApiService(instance, apiServiceProvider.get());
    DataSyncManagerMembersInjector.injectDataManager(instance, dataManagerProvider.get());
    DataSyncManagerMembersInjector.injectEncryptionService(instance, encryptionServiceProvider.get());
    DataSyncManagerMembersInjector.injectWorkManager(instance, workManagerProvider.get());
    return instance;
  }

  public static DataSyncManagerFactory create(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider, Provider<DataManager> dataManagerProvider,
      Provider<EncryptionService> encryptionServiceProvider,
      Provider<WorkManager> workManagerProvider) {
    return new DataSyncManagerFactory(contextProvider, apiServiceProvider, dataManagerProvider, encryptionServiceProvider, workManagerProvider);
  }

  /**
   * Constructs the service with a Context alone, and the four fields stay unset until an injector
   * fills them.
   */
  public static DataSyncService newInstance(Context context) {
    return new DataSyncService(context);
  }
}
