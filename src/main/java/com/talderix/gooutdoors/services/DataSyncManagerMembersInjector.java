/*
 * Fills the four dependency fields of an already built DataSyncService. injectMembers takes one
 * value from each Provider, in the order API service, data manager, encryption service,
 * WorkManager, and hands it to the matching static setter. DataSyncManagerFactory calls those same
 * setters right after it constructs the service.
 */
package com.talderix.gooutdoors.services;

import androidx.work.WorkManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DataSyncManagerMembersInjector implements MembersInjector<DataSyncService> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<EncryptionService> encryptionServiceProvider;

  private final Provider<WorkManager> workManagerProvider;

  /**
   * Stores the providers without calling them, so no value is fetched until injectMembers runs.
   */
  public DataSyncManagerMembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<EncryptionService> encryptionServiceProvider,
      Provider<WorkManager> workManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.encryptionServiceProvider = encryptionServiceProvider;
    this.workManagerProvider = workManagerProvider;
  }

  public static MembersInjector<DataSyncService> create(Provider<ApiService> apiServiceProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<EncryptionService> encryptionServiceProvider,
      Provider<WorkManager> workManagerProvider) {
    return new DataSyncManagerMembersInjector(apiServiceProvider, dataManagerProvider, encryptionServiceProvider, workManagerProvider);
  }

  @Override
  public void injectMembers(DataSyncService instance) {
    // Each call fetches fresh values from all four providers and overwrites whatever the fields
    // held before.
    injectApiService(instance, apiServiceProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectEncryptionService(instance, encryptionServiceProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
  }

  /**
   * Each static setter is a single unchecked assignment, so a null argument leaves that field
   * null.
   */
  public static void injectApiService(DataSyncService instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectDataManager(DataSyncService instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectEncryptionService(DataSyncService instance,
      EncryptionService encryptionService) {
    instance.encryptionService = encryptionService;
  }

  public static void injectWorkManager(DataSyncService instance, WorkManager workManager) {
    instance.workManager = workManager;
  }
}
