/*
 * Supplies SolarLunarService instances: get() constructs one from a Context and then sets its
 * DataManager and ApiService through the static setters of SolarLunarManagerMembersInjector.
 */
package com.talderix.gooutdoors.services;

import android.content.Context;

public final class SolarLunarManagerFactory implements javax.inject.Provider {
    private final javax.inject.Provider apiServiceProvider;
    private final javax.inject.Provider contextProvider;
    private final javax.inject.Provider dataManagerProvider;

    /**
     * Order is context, data manager, API service; the providers are raw, so a mix-up compiles and
     * a wrong type fails only as a ClassCastException in get().
     */
    public SolarLunarManagerFactory(javax.inject.Provider contextProvider, javax.inject.Provider dataManagerProvider, javax.inject.Provider apiServiceProvider) {
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static SolarLunarManagerFactory create(javax.inject.Provider contextProvider, javax.inject.Provider dataManagerProvider, javax.inject.Provider apiServiceProvider) {
        return new SolarLunarManagerFactory(contextProvider, dataManagerProvider, apiServiceProvider);
    }

    /**
     * Only the constructor runs; both injected fields are unset on the returned instance.
     */
    public static SolarLunarService newInstance(Context context) {
        return new SolarLunarService(context);
    }

    @Override
    public SolarLunarService get() {
        // Each call makes a new service and asks all three providers again.
        SolarLunarService solarLunarServiceNewInstance = newInstance((Context) this.contextProvider.get());
        SolarLunarManagerMembersInjector.injectDataManager(solarLunarServiceNewInstance, (DataManager) this.dataManagerProvider.get());
        SolarLunarManagerMembersInjector.injectApiService(solarLunarServiceNewInstance, (ApiService) this.apiServiceProvider.get());
        return solarLunarServiceNewInstance;
    }
}
