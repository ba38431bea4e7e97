package com.talderix.gooutdoors.services;

import android.content.Context;

/**
 * Builds a SolarLunarService with the context, then injects dataManager and apiService.
 */
public final class SolarLunarManagerFactory implements t7.a_2 {
    private final t7.a_2 apiServiceProvider;
    private final t7.a_2 contextProvider;
    private final t7.a_2 dataManagerProvider;

    public SolarLunarManagerFactory(t7.a_2 contextProvider, t7.a_2 dataManagerProvider, t7.a_2 apiServiceProvider) {
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static SolarLunarManagerFactory create(t7.a_2 contextProvider, t7.a_2 dataManagerProvider, t7.a_2 apiServiceProvider) {
        return new SolarLunarManagerFactory(contextProvider, dataManagerProvider, apiServiceProvider);
    }

    /**
     * The service returned here has dataManager and apiService unset until injection.
     */
    public static SolarLunarService newInstance(Context context) {
        return new SolarLunarService(context);
    }

    @Override
    public SolarLunarService get() {
        SolarLunarService solarLunarServiceNewInstance = newInstance((Context) this.contextProvider.get());
        SolarLunarManagerMembersInjector.injectDataManager(solarLunarServiceNewInstance, (DataManager) this.dataManagerProvider.get());
        SolarLunarManagerMembersInjector.injectApiService(solarLunarServiceNewInstance, (ApiService) this.apiServiceProvider.get());
        return solarLunarServiceNewInstance;
    }
}
