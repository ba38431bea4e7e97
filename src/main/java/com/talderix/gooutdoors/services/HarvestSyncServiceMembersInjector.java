/*
 * Fills the dataSyncService, dataManager, encryptionService and apiService fields of an existing
 * GameCheckService, taking each value from its own provider. HarvestSyncServiceFactory calls the
 * same static setters right after it constructs an instance, so both paths set the same four
 * fields.
 */
package com.talderix.gooutdoors.services;

public final class HarvestSyncServiceMembersInjector implements dagger.MembersInjector {
    private final javax.inject.Provider apiServiceProvider;
    private final javax.inject.Provider dataManagerProvider;
    private final javax.inject.Provider dataSyncServiceProvider;
    private final javax.inject.Provider encryptionServiceProvider;

    /**
     * No Context provider is taken because this class never constructs a GameCheckService; the
     * order is data sync service, data manager, encryption service, API service.
     */
    public HarvestSyncServiceMembersInjector(javax.inject.Provider dataSyncServiceProvider, javax.inject.Provider dataManagerProvider, javax.inject.Provider encryptionServiceProvider, javax.inject.Provider apiServiceProvider) {
        this.dataSyncServiceProvider = dataSyncServiceProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.encryptionServiceProvider = encryptionServiceProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static dagger.MembersInjector create(javax.inject.Provider dataSyncServiceProvider, javax.inject.Provider dataManagerProvider, javax.inject.Provider encryptionServiceProvider, javax.inject.Provider apiServiceProvider) {
        return new HarvestSyncServiceMembersInjector(dataSyncServiceProvider, dataManagerProvider, encryptionServiceProvider, apiServiceProvider);
    }

    /**
     * Each setter is a direct field write: it replaces any earlier value and stores null as given.
     */
    public static void injectApiService(GameCheckService gameCheckService, ApiService apiService) {
        gameCheckService.apiService = apiService;
    }

    public static void injectDataManager(GameCheckService gameCheckService, DataManager dataManager) {
        gameCheckService.dataManager = dataManager;
    }

    public static void injectDataSyncService(GameCheckService gameCheckService, DataSyncService dataSyncService) {
        gameCheckService.dataSyncService = dataSyncService;
    }

    public static void injectEncryptionService(GameCheckService gameCheckService, EncryptionService encryptionService) {
        gameCheckService.encryptionService = encryptionService;
    }

    /**
     * Casts first, so a non-GameCheckService fails with ClassCastException before any field
     * changes.
     */
    public void injectMembers(Object instance) {
        injectMembers((GameCheckService) instance);
    }

    /**
     * Each call asks all four providers again; if one throws partway, the fields set before it
     * keep their new values.
     */
    public void injectMembers(GameCheckService gameCheckService) {
        injectDataSyncService(gameCheckService, (DataSyncService) this.dataSyncServiceProvider.get());
        injectDataManager(gameCheckService, (DataManager) this.dataManagerProvider.get());
        injectEncryptionService(gameCheckService, (EncryptionService) this.encryptionServiceProvider.get());
        injectApiService(gameCheckService, (ApiService) this.apiServiceProvider.get());
    }
}
