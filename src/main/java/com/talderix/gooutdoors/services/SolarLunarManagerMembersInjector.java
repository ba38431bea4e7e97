package com.talderix.gooutdoors.services;

/**
 * Sets dataManager and apiService on an existing SolarLunarService. The fields must stay writable
 * from this package.
 */
public final class SolarLunarManagerMembersInjector implements h7.a_2 {
    private final t7.a_2 apiServiceProvider;
    private final t7.a_2 dataManagerProvider;

    public SolarLunarManagerMembersInjector(t7.a_2 dataManagerProvider, t7.a_2 apiServiceProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static h7.a_2 create(t7.a_2 dataManagerProvider, t7.a_2 apiServiceProvider) {
        return new SolarLunarManagerMembersInjector(dataManagerProvider, apiServiceProvider);
    }

    public static void injectApiService(SolarLunarService solarLunarService, ApiService apiService) {
        solarLunarService.apiService = apiService;
    }

    public static void injectDataManager(SolarLunarService solarLunarService, DataManager dataManager) {
        solarLunarService.dataManager = dataManager;
    }

    /**
     * Any object that is not a SolarLunarService throws ClassCastException here.
     */
    public void injectMembers(Object instance) {
        injectMembers((SolarLunarService) instance);
    }

    /**
     * Both providers are asked on every call, so repeated injection may replace earlier values.
     */
    public void injectMembers(SolarLunarService solarLunarService) {
        injectDataManager(solarLunarService, (DataManager) this.dataManagerProvider.get());
        injectApiService(solarLunarService, (ApiService) this.apiServiceProvider.get());
    }
}
