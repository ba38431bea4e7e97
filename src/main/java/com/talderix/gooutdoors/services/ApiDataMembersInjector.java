/*
 * Fills the apiService and dataManager fields of an already built RackspaceService from two
 * providers. The providers are untyped, so each value is cast as it is fetched, and the static
 * setters let other wiring code assign one field at a time without an injector instance.
 */
package com.talderix.gooutdoors.services;

public final class ApiDataMembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider apiServiceProvider;

  private final javax.inject.Provider dataManagerProvider;

  public ApiDataMembersInjector(javax.inject.Provider apiServiceProvider,
      javax.inject.Provider dataManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static dagger.MembersInjector create(javax.inject.Provider apiServiceProvider,
      javax.inject.Provider dataManagerProvider) {
    return new ApiDataMembersInjector(apiServiceProvider, dataManagerProvider);
  }

  /**
   * Bridges the untyped MembersInjector call, so anything that is not a RackspaceService fails
   * here with ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((RackspaceService) instance);
  }

  public void injectMembers(RackspaceService instance) {
    // Each provider is asked once per injection, the api service first, and a wrong type throws
    // before its field is set.
    injectApiService(instance, (ApiService) apiServiceProvider.get());
    injectDataManager(instance, (DataManager) dataManagerProvider.get());
  }

  public static void injectApiService(RackspaceService instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectDataManager(RackspaceService instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
