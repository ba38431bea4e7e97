/*
 * Writes four collaborators into a CustomerLicenseService that already exists. injectMembers draws
 * one value from each Provider, in the order data manager, API service, encryption service, Realm
 * manager, and assigns it through a static setter. EncryptedDataServiceFactory calls the same
 * setters directly after construction, so both paths leave the object in the same state.
 */
package com.talderix.gooutdoors.services;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EncryptedDataServiceMembersInjector implements MembersInjector<CustomerLicenseService> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<EncryptionService> encryptionServiceProvider;

  private final Provider<RealmManager> realmManagerProvider;

  public EncryptedDataServiceMembersInjector(Provider<DataManager> dataManagerProvider,
      Provider<ApiService> apiServiceProvider, Provider<EncryptionService> encryptionServiceProvider,
      Provider<RealmManager> realmManagerProvider) {
    // Only the providers are kept here, and values are fetched on each injectMembers call.
    this.dataManagerProvider = dataManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.encryptionServiceProvider = encryptionServiceProvider;
    this.realmManagerProvider = realmManagerProvider;
  }

  public static MembersInjector<CustomerLicenseService> create(
      Provider<DataManager> dataManagerProvider, Provider<ApiService> apiServiceProvider,
      Provider<EncryptionService> encryptionServiceProvider,
      Provider<RealmManager> realmManagerProvider) {
    return new EncryptedDataServiceMembersInjector(dataManagerProvider, apiServiceProvider, encryptionServiceProvider, realmManagerProvider);
  }

  @Override
  public void injectMembers(CustomerLicenseService instance) {
    // Calling this again fetches new values and replaces the earlier ones. The setters run in
    // sequence, so if a provider throws, the fields set before it keep their new values.
    injectDataManager(instance, dataManagerProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectEncryptionService(instance, encryptionServiceProvider.get());
    injectRealmManager(instance, realmManagerProvider.get());
  }

  /**
   * Each static setter is a single unchecked field write.
   */
  public static void injectApiService(CustomerLicenseService instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectDataManager(CustomerLicenseService instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectEncryptionService(CustomerLicenseService instance,
      EncryptionService encryptionService) {
    instance.encryptionService = encryptionService;
  }

  public static void injectRealmManager(CustomerLicenseService instance, RealmManager realmManager) {
    instance.realmManager = realmManager;
  }
}
