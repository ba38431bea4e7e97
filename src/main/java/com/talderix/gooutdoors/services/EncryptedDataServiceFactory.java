/*
 * Provides a CustomerLicenseService on each get(). It constructs the service from the Context
 * provider, then writes the data manager, API service, encryption service and Realm manager into
 * its fields in that order, through EncryptedDataServiceMembersInjector's static setters. All five
 * providers are asked again on each call, so two get() calls yield two distinct services.
 */
package com.talderix.gooutdoors.services;

import android.content.Context;
import javax.inject.Provider;

public final class EncryptedDataServiceFactory implements Provider<CustomerLicenseService> {
  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<EncryptionService> encryptionServiceProvider;

  private final Provider<RealmManager> realmManagerProvider;

  public EncryptedDataServiceFactory(Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider, Provider<ApiService> apiServiceProvider,
      Provider<EncryptionService> encryptionServiceProvider,
      Provider<RealmManager> realmManagerProvider) {
    // The constructor only keeps the providers, and nothing is fetched until get() is called.
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.encryptionServiceProvider = encryptionServiceProvider;
    this.realmManagerProvider = realmManagerProvider;
  }

  @Override
  public CustomerLicenseService get() {
    // The instance exists before any field is set, so its constructor sees none of the four
    // injected values.
    CustomerLicenseService instance = newInstance(contextProvider.get());
    EncryptedDataServiceMembersInjector.injectDataManager(instance, dataManagerProvider.get());
    EncryptedDataServiceMembersInjector.injectApiService(instance, apiServiceProvider.get());
    EncryptedDataServiceMembersInjector.injectEncryptionService(instance, encryptionServiceProvider.get());
    EncryptedDataServiceMembersInjector.injectRealmManager(instance, realmManagerProvider.get());
    return instance;
  }

  public static EncryptedDataServiceFactory create(Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider, Provider<ApiService> apiServiceProvider,
      Provider<EncryptionService> encryptionServiceProvider,
      Provider<RealmManager> realmManagerProvider) {
    return new EncryptedDataServiceFactory(contextProvider, dataManagerProvider, apiServiceProvider, encryptionServiceProvider, realmManagerProvider);
  }

  /**
   * Returns a service with no collaborators set, so its four fields must be injected before use.
   */
  public static CustomerLicenseService newInstance(Context context) {
    return new CustomerLicenseService(context);
  }
}
