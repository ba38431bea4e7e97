/*
 * Fills the apiService and dataManager fields of an existing KeyDateRepository from two providers;
 * CustomerSyncServiceFactory uses the same static setters after it constructs a repository.
 */
package com.talderix.gooutdoors.services;

public final class CustomerSyncServiceMembersInjector implements dagger.MembersInjector {
    private final javax.inject.Provider apiServiceProvider;
    private final javax.inject.Provider dataManagerProvider;

    public CustomerSyncServiceMembersInjector(javax.inject.Provider apiServiceProvider, javax.inject.Provider dataManagerProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static dagger.MembersInjector create(javax.inject.Provider apiServiceProvider, javax.inject.Provider dataManagerProvider) {
        return new CustomerSyncServiceMembersInjector(apiServiceProvider, dataManagerProvider);
    }

    /**
     * Plain field write with no null check, so a null argument leaves the field null.
     */
    public static void injectApiService(KeyDateRepository keyDateRepository, ApiService apiService) {
        keyDateRepository.apiService = apiService;
    }

    public static void injectDataManager(KeyDateRepository keyDateRepository, DataManager dataManager) {
        keyDateRepository.dataManager = dataManager;
    }

    /**
     * Untyped entry point; anything that is not a KeyDateRepository fails with ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((KeyDateRepository) instance);
    }

    /**
     * Each call fetches fresh values from both providers and overwrites any already set.
     */
    public void injectMembers(KeyDateRepository keyDateRepository) {
        injectApiService(keyDateRepository, (ApiService) this.apiServiceProvider.get());
        injectDataManager(keyDateRepository, (DataManager) this.dataManagerProvider.get());
    }
}
