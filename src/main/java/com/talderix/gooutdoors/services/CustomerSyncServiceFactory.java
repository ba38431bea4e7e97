package com.talderix.gooutdoors.services;

/**
 * Despite the name, this produces KeyDateRepository with its apiService and dataManager fields
 * injected.
 */
public final class CustomerSyncServiceFactory implements t7.a_2 {
    private final t7.a_2 apiServiceProvider;
    private final t7.a_2 dataManagerProvider;

    public CustomerSyncServiceFactory(t7.a_2 apiServiceProvider, t7.a_2 dataManagerProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static CustomerSyncServiceFactory create(t7.a_2 apiServiceProvider, t7.a_2 dataManagerProvider) {
        return new CustomerSyncServiceFactory(apiServiceProvider, dataManagerProvider);
    }

    /**
     * The repository returned here has neither field set until the injector runs.
     */
    public static KeyDateRepository newInstance() {
        return new KeyDateRepository();
    }

    @Override
    public KeyDateRepository get() {
        KeyDateRepository keyDateRepositoryNewInstance = newInstance();
        CustomerSyncServiceMembersInjector.injectApiService(keyDateRepositoryNewInstance, (ApiService) this.apiServiceProvider.get());
        CustomerSyncServiceMembersInjector.injectDataManager(keyDateRepositoryNewInstance, (DataManager) this.dataManagerProvider.get());
        return keyDateRepositoryNewInstance;
    }
}
