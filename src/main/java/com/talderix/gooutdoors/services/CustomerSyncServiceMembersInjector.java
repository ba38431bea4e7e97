package com.talderix.gooutdoors.services;

/**
 * Sets apiService and dataManager on an existing KeyDateRepository. Those fields must stay
 * writable from this package.
 */
public final class CustomerSyncServiceMembersInjector implements h7.a_2 {
    private final t7.a_2 apiServiceProvider;
    private final t7.a_2 dataManagerProvider;

    public CustomerSyncServiceMembersInjector(t7.a_2 apiServiceProvider, t7.a_2 dataManagerProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static h7.a_2 create(t7.a_2 apiServiceProvider, t7.a_2 dataManagerProvider) {
        return new CustomerSyncServiceMembersInjector(apiServiceProvider, dataManagerProvider);
    }

    /**
     * Stores the value as given with no null check.
     */
    public static void injectApiService(KeyDateRepository keyDateRepository, ApiService apiService) {
        keyDateRepository.apiService = apiService;
    }

    public static void injectDataManager(KeyDateRepository keyDateRepository, DataManager dataManager) {
        keyDateRepository.dataManager = dataManager;
    }

    /**
     * Any object that is not a KeyDateRepository throws ClassCastException here.
     */
    public void injectMembers(Object instance) {
        injectMembers((KeyDateRepository) instance);
    }

    /**
     * Both providers are asked again on every call, so re-injection may swap in new dependencies.
     */
    public void injectMembers(KeyDateRepository keyDateRepository) {
        injectApiService(keyDateRepository, (ApiService) this.apiServiceProvider.get());
        injectDataManager(keyDateRepository, (DataManager) this.dataManagerProvider.get());
    }
}
