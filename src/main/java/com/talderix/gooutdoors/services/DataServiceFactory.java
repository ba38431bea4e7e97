package com.talderix.gooutdoors.services;

import android.content.Context;

/**
 * Builds a RackspaceService and fills its api service and data manager.
 */
public final class DataServiceFactory implements t7.a_2 {
    private final t7.a_2 apiServiceProvider;
    private final t7.a_2 contextProvider;
    private final t7.a_2 dataManagerProvider;

    /**
     * The parameter order is context, api service, data manager.
     */
    public DataServiceFactory(t7.a_2 contextProvider, t7.a_2 apiServiceProvider, t7.a_2 dataManagerProvider) {
        this.contextProvider = contextProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static DataServiceFactory create(t7.a_2 contextProvider, t7.a_2 apiServiceProvider, t7.a_2 dataManagerProvider) {
        return new DataServiceFactory(contextProvider, apiServiceProvider, dataManagerProvider);
    }

    public static RackspaceService newInstance(Context context) {
        return new RackspaceService(context);
    }

    @Override
    public RackspaceService get() {
        // Every get() returns a new instance. Its fields are set only after construction, so the
        // constructor cannot use them.
        RackspaceService newInstance = newInstance((Context) this.contextProvider.get());
        ApiDataMembersInjector.injectApiService(newInstance, (ApiService) this.apiServiceProvider.get());
        ApiDataMembersInjector.injectDataManager(newInstance, (DataManager) this.dataManagerProvider.get());
        return newInstance;
    }
}
