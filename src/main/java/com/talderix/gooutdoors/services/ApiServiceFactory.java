/*
 * Supplies ApiService instances: get() constructs one from the Context provider, then sets its
 * DataManager from the second provider through ApiServiceMembersInjector.
 */
package com.talderix.gooutdoors.services;

import android.content.Context;

public final class ApiServiceFactory implements javax.inject.Provider {
    private final javax.inject.Provider contextProvider;
    private final javax.inject.Provider dataManagerProvider;

    public ApiServiceFactory(javax.inject.Provider contextProvider, javax.inject.Provider dataManagerProvider) {
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static ApiServiceFactory create(javax.inject.Provider contextProvider, javax.inject.Provider dataManagerProvider) {
        return new ApiServiceFactory(contextProvider, dataManagerProvider);
    }

    /**
     * Runs only the constructor, so the returned ApiService has no DataManager set.
     */
    public static ApiService newInstance(Context context) {
        return new ApiService(context);
    }

    @Override
    public ApiService get() {
        ApiService apiServiceNewInstance = newInstance((Context) this.contextProvider.get());
        // Injection happens after construction, so the ApiService constructor cannot rely on its
        // DataManager.
        ApiServiceMembersInjector.injectDataManager(apiServiceNewInstance, (DataManager) this.dataManagerProvider.get());
        return apiServiceNewInstance;
    }
}
