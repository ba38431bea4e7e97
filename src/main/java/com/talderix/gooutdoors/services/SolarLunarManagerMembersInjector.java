/*
 * Sets the dataManager and apiService fields of an existing SolarLunarService from two providers;
 * SolarLunarManagerFactory uses the same static setters right after construction.
 */
package com.talderix.gooutdoors.services;

public final class SolarLunarManagerMembersInjector implements dagger.MembersInjector {
    private final javax.inject.Provider apiServiceProvider;
    private final javax.inject.Provider dataManagerProvider;

    /**
     * Takes the data manager provider first, then the API service provider, with no Context
     * provider since it never constructs a service.
     */
    public SolarLunarManagerMembersInjector(javax.inject.Provider dataManagerProvider, javax.inject.Provider apiServiceProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static dagger.MembersInjector create(javax.inject.Provider dataManagerProvider, javax.inject.Provider apiServiceProvider) {
        return new SolarLunarManagerMembersInjector(dataManagerProvider, apiServiceProvider);
    }

    /**
     * Direct field write that replaces any earlier value and stores null as given.
     */
    public static void injectApiService(SolarLunarService solarLunarService, ApiService apiService) {
        solarLunarService.apiService = apiService;
    }

    public static void injectDataManager(SolarLunarService solarLunarService, DataManager dataManager) {
        solarLunarService.dataManager = dataManager;
    }

    /**
     * Casts first, so a non-SolarLunarService fails with ClassCastException before any field
     * changes.
     */
    public void injectMembers(Object instance) {
        injectMembers((SolarLunarService) instance);
    }

    /**
     * Each call pulls fresh values from both providers.
     */
    public void injectMembers(SolarLunarService solarLunarService) {
        injectDataManager(solarLunarService, (DataManager) this.dataManagerProvider.get());
        injectApiService(solarLunarService, (ApiService) this.apiServiceProvider.get());
    }
}
