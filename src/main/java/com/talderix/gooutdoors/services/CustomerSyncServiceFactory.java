/*
 * Supplies KeyDateRepository instances: get() builds one with the no-argument constructor and then
 * sets its ApiService and DataManager through CustomerSyncServiceMembersInjector.
 */
package com.talderix.gooutdoors.services;

public final class CustomerSyncServiceFactory implements javax.inject.Provider {
    private final javax.inject.Provider apiServiceProvider;
    private final javax.inject.Provider dataManagerProvider;

    /**
     * Argument order matters because the providers are raw: passing them out of order compiles,
     * and a wrong type fails only when get() casts it, with a ClassCastException.
     */
    public CustomerSyncServiceFactory(javax.inject.Provider apiServiceProvider, javax.inject.Provider dataManagerProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static CustomerSyncServiceFactory create(javax.inject.Provider apiServiceProvider, javax.inject.Provider dataManagerProvider) {
        return new CustomerSyncServiceFactory(apiServiceProvider, dataManagerProvider);
    }

    /**
     * The result has both dependencies unset until the injector fills them.
     */
    public static KeyDateRepository newInstance() {
        return new KeyDateRepository();
    }

    /**
     * Each call creates a new repository and asks both providers again.
     */
    @Override
    public KeyDateRepository get() {
        KeyDateRepository keyDateRepositoryNewInstance = newInstance();
        CustomerSyncServiceMembersInjector.injectApiService(keyDateRepositoryNewInstance, (ApiService) this.apiServiceProvider.get());
        CustomerSyncServiceMembersInjector.injectDataManager(keyDateRepositoryNewInstance, (DataManager) this.dataManagerProvider.get());
        return keyDateRepositoryNewInstance;
    }
}
