/*
 * Sets the apiService, realmManager and dataManager fields of an existing VersionUpdateService.
 * injectMembers pulls one value from each held Provider and assigns them in that fixed order. The
 * static inject methods are single field writes that AppVersionManagerFactory also calls directly
 * after construction.
 */
package com.talderix.gooutdoors.services;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AppVersionManagerMembersInjector implements MembersInjector<VersionUpdateService> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<RealmManager> realmManagerProvider;

  private final Provider<DataManager> dataManagerProvider;

  public AppVersionManagerMembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<RealmManager> realmManagerProvider, Provider<DataManager> dataManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.realmManagerProvider = realmManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<VersionUpdateService> create(
      Provider<ApiService> apiServiceProvider, Provider<RealmManager> realmManagerProvider,
      Provider<DataManager> dataManagerProvider) {
    return new AppVersionManagerMembersInjector(apiServiceProvider, realmManagerProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(VersionUpdateService instance) {
    // Each provider's get() runs on every call, so injecting twice fetches the values again and
    // overwrites the earlier ones if the providers return different objects.
    injectApiService(instance, apiServiceProvider.get());
    injectRealmManager(instance, realmManagerProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  /**
   * It is static so the factory can use it without an injector instance, and it writes the field
   * with no null check.
   */
  public static void injectApiService(VersionUpdateService instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectDataManager(VersionUpdateService instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectRealmManager(VersionUpdateService instance, RealmManager realmManager) {
    instance.realmManager = realmManager;
  }
}
