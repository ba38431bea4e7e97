/*
 * Builds a RackspaceService for dependency injection. Each get() call constructs a new instance
 * from the current context, then sets its ApiService and DataManager through
 * ApiDataMembersInjector, pulling each value from its provider at that moment.
 */
package com.talderix.gooutdoors.services;

import android.content.Context;

public final class DataServiceFactory implements javax.inject.Provider {
    private final javax.inject.Provider apiServiceProvider;
    private final javax.inject.Provider contextProvider;
    private final javax.inject.Provider dataManagerProvider;

    public DataServiceFactory(javax.inject.Provider contextProvider, javax.inject.Provider apiServiceProvider, javax.inject.Provider dataManagerProvider) {
        this.contextProvider = contextProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static DataServiceFactory create(javax.inject.Provider contextProvider, javax.inject.Provider apiServiceProvider, javax.inject.Provider dataManagerProvider) {
        return new DataServiceFactory(contextProvider, apiServiceProvider, dataManagerProvider);
    }

    /**
     * Constructs the service from the context alone; get() sets the other two dependencies
     * afterwards.
     */
    public static RackspaceService newInstance(Context context) {
        return new RackspaceService(context);
    }

    @Override
    public RackspaceService get() {
        // Construction has to come first because both injections write into the new object. The
        // casts throw ClassCastException if a provider yields another type.
        RackspaceService newInstance = newInstance((Context) this.contextProvider.get());
        ApiDataMembersInjector.injectApiService(newInstance, (ApiService) this.apiServiceProvider.get());
        ApiDataMembersInjector.injectDataManager(newInstance, (DataManager) this.dataManagerProvider.get());
        return newInstance;
    }
}
