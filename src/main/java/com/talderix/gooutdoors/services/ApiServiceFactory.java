package com.talderix.gooutdoors.services;

import android.content.Context;

/**
 * Builds an ApiService with the context, then injects only its dataManager.
 */
public final class ApiServiceFactory implements t7.a_2 {
    private final t7.a_2 contextProvider;
    private final t7.a_2 dataManagerProvider;

    public ApiServiceFactory(t7.a_2 contextProvider, t7.a_2 dataManagerProvider) {
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static ApiServiceFactory create(t7.a_2 contextProvider, t7.a_2 dataManagerProvider) {
        return new ApiServiceFactory(contextProvider, dataManagerProvider);
    }

    /**
     * The ApiService returned here has no dataManager until the injector sets it.
     */
    public static ApiService newInstance(Context context) {
        return new ApiService(context);
    }

    @Override
    public ApiService get() {
        ApiService apiServiceNewInstance = newInstance((Context) this.contextProvider.get());
        ApiServiceMembersInjector.injectDataManager(apiServiceNewInstance, (DataManager) this.dataManagerProvider.get());
        return apiServiceNewInstance;
    }
}
