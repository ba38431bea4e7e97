package com.talderix.gooutdoors.services;

import android.content.Context;

/**
 * Builds a GameCheckService from five providers. It creates the object with the context, then
 * fills four fields through the members injector.
 */
public final class HarvestSyncServiceFactory implements t7.a_2 {
    private final t7.a_2 apiServiceProvider;
    private final t7.a_2 contextProvider;
    private final t7.a_2 dataManagerProvider;
    private final t7.a_2 dataSyncServiceProvider;
    private final t7.a_2 encryptionServiceProvider;

    public HarvestSyncServiceFactory(t7.a_2 contextProvider, t7.a_2 dataSyncServiceProvider, t7.a_2 dataManagerProvider, t7.a_2 encryptionServiceProvider, t7.a_2 apiServiceProvider) {
        this.contextProvider = contextProvider;
        this.dataSyncServiceProvider = dataSyncServiceProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.encryptionServiceProvider = encryptionServiceProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static HarvestSyncServiceFactory create(t7.a_2 contextProvider, t7.a_2 dataSyncServiceProvider, t7.a_2 dataManagerProvider, t7.a_2 encryptionServiceProvider, t7.a_2 apiServiceProvider) {
        return new HarvestSyncServiceFactory(contextProvider, dataSyncServiceProvider, dataManagerProvider, encryptionServiceProvider, apiServiceProvider);
    }

    /**
     * This returns an object with none of its four service fields set, so get() is the way to
     * obtain a usable one.
     */
    public static GameCheckService newInstance(Context context) {
        return new GameCheckService(context);
    }

    @Override
    public GameCheckService get() {
        GameCheckService gameCheckServiceNewInstance = newInstance((Context) this.contextProvider.get());
        HarvestSyncServiceMembersInjector.injectDataSyncService(gameCheckServiceNewInstance, (DataSyncService) this.dataSyncServiceProvider.get());
        HarvestSyncServiceMembersInjector.injectDataManager(gameCheckServiceNewInstance, (DataManager) this.dataManagerProvider.get());
        HarvestSyncServiceMembersInjector.injectEncryptionService(gameCheckServiceNewInstance, (EncryptionService) this.encryptionServiceProvider.get());
        HarvestSyncServiceMembersInjector.injectApiService(gameCheckServiceNewInstance, (ApiService) this.apiServiceProvider.get());
        return gameCheckServiceNewInstance;
    }
}
