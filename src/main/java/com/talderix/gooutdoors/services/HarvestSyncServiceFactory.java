/*
 * Supplies GameCheckService instances: get() constructs one from a Context and then sets four
 * dependencies, DataSyncService, DataManager, EncryptionService and ApiService, through the static
 * setters of HarvestSyncServiceMembersInjector. Each call to get() yields a new GameCheckService
 * and queries every provider again.
 */
package com.talderix.gooutdoors.services;

import android.content.Context;

public final class HarvestSyncServiceFactory implements javax.inject.Provider {
    private final javax.inject.Provider apiServiceProvider;
    private final javax.inject.Provider contextProvider;
    private final javax.inject.Provider dataManagerProvider;
    private final javax.inject.Provider dataSyncServiceProvider;
    private final javax.inject.Provider encryptionServiceProvider;

    /**
     * Parameter order is context, data sync service, data manager, encryption service, API
     * service; the providers are raw, so a mix-up compiles and surfaces only as a
     * ClassCastException inside get().
     */
    public HarvestSyncServiceFactory(javax.inject.Provider contextProvider, javax.inject.Provider dataSyncServiceProvider, javax.inject.Provider dataManagerProvider, javax.inject.Provider encryptionServiceProvider, javax.inject.Provider apiServiceProvider) {
        this.contextProvider = contextProvider;
        this.dataSyncServiceProvider = dataSyncServiceProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.encryptionServiceProvider = encryptionServiceProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static HarvestSyncServiceFactory create(javax.inject.Provider contextProvider, javax.inject.Provider dataSyncServiceProvider, javax.inject.Provider dataManagerProvider, javax.inject.Provider encryptionServiceProvider, javax.inject.Provider apiServiceProvider) {
        return new HarvestSyncServiceFactory(contextProvider, dataSyncServiceProvider, dataManagerProvider, encryptionServiceProvider, apiServiceProvider);
    }

    /**
     * Only the Context reaches the constructor, so none of the four injected fields are set while
     * it runs.
     */
    public static GameCheckService newInstance(Context context) {
        return new GameCheckService(context);
    }

    @Override
    public GameCheckService get() {
        GameCheckService gameCheckServiceNewInstance = newInstance((Context) this.contextProvider.get());
        // If any provider or cast throws, the half-filled instance is dropped and nothing is
        // returned.
        HarvestSyncServiceMembersInjector.injectDataSyncService(gameCheckServiceNewInstance, (DataSyncService) this.dataSyncServiceProvider.get());
        HarvestSyncServiceMembersInjector.injectDataManager(gameCheckServiceNewInstance, (DataManager) this.dataManagerProvider.get());
        HarvestSyncServiceMembersInjector.injectEncryptionService(gameCheckServiceNewInstance, (EncryptionService) this.encryptionServiceProvider.get());
        HarvestSyncServiceMembersInjector.injectApiService(gameCheckServiceNewInstance, (ApiService) this.apiServiceProvider.get());
        return gameCheckServiceNewInstance;
    }
}
