/*
 * Sets the realmManager, utilities and encryptionService fields of a DataManager that already
 * exists, pulling each value from its own provider; DataManagerFactory reuses the static setters
 * right after construction.
 */
package com.talderix.gooutdoors.services;

import com.talderix.gooutdoors.utilities.AppUtilities;

public final class DataManagerMembersInjector implements dagger.MembersInjector {
    private final javax.inject.Provider encryptionServiceProvider;
    private final javax.inject.Provider realmManagerProvider;
    private final javax.inject.Provider utilitiesProvider;

    /**
     * Unlike DataManagerFactory, this takes no Context provider, since it never constructs a
     * DataManager.
     */
    public DataManagerMembersInjector(javax.inject.Provider realmManagerProvider, javax.inject.Provider utilitiesProvider, javax.inject.Provider encryptionServiceProvider) {
        this.realmManagerProvider = realmManagerProvider;
        this.utilitiesProvider = utilitiesProvider;
        this.encryptionServiceProvider = encryptionServiceProvider;
    }

    public static dagger.MembersInjector create(javax.inject.Provider realmManagerProvider, javax.inject.Provider utilitiesProvider, javax.inject.Provider encryptionServiceProvider) {
        return new DataManagerMembersInjector(realmManagerProvider, utilitiesProvider, encryptionServiceProvider);
    }

    /**
     * Direct field assignment: a second call replaces the earlier value, and null is stored as
     * given.
     */
    public static void injectEncryptionService(DataManager dataManager, EncryptionService encryptionService) {
        dataManager.encryptionService = encryptionService;
    }

    public static void injectRealmManager(DataManager dataManager, RealmManager realmManager) {
        dataManager.realmManager = realmManager;
    }

    public static void injectUtilities(DataManager dataManager, AppUtilities appUtilities) {
        dataManager.utilities = appUtilities;
    }

    /**
     * Casts first, so passing a non-DataManager throws ClassCastException before any field is
     * touched.
     */
    public void injectMembers(Object instance) {
        injectMembers((DataManager) instance);
    }

    /**
     * Fields are set in the same order as in DataManagerFactory.get(), and each call asks the
     * providers for new values.
     */
    public void injectMembers(DataManager dataManager) {
        injectRealmManager(dataManager, (RealmManager) this.realmManagerProvider.get());
        injectUtilities(dataManager, (AppUtilities) this.utilitiesProvider.get());
        injectEncryptionService(dataManager, (EncryptionService) this.encryptionServiceProvider.get());
    }
}
