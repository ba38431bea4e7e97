package com.talderix.gooutdoors.services;

/**
 * Sets the apiService and dataManager fields of a RackspaceService from its two providers.
 */
public final class ApiDataMembersInjector implements h7.a_2 {
  private final t7.a_2 apiServiceProvider;

  private final t7.a_2 dataManagerProvider;

  public ApiDataMembersInjector(t7.a_2 apiServiceProvider,
      t7.a_2 dataManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static h7.a_2 create(t7.a_2 apiServiceProvider,
      t7.a_2 dataManagerProvider) {
    return new ApiDataMembersInjector(apiServiceProvider, dataManagerProvider);
  }

  /**
   * Any instance that is not a RackspaceService throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((RackspaceService) instance);
  }

  /**
   * Each call asks both providers again and overwrites both fields.
   */
  public void injectMembers(RackspaceService instance) {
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
