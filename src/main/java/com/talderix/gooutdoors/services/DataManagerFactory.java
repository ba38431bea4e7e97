/*
 * Supplies DataManager instances: get() constructs one from a Context and then sets its
 * RealmManager, AppUtilities and EncryptionService, in that order, using the static setters of
 * DataManagerMembersInjector.
 */
package com.talderix.gooutdoors.services;

import android.content.Context;
import com.talderix.gooutdoors.utilities.AppUtilities;

public final class DataManagerFactory implements javax.inject.Provider {
    private final javax.inject.Provider contextProvider;
    private final javax.inject.Provider encryptionServiceProvider;
    private final javax.inject.Provider realmManagerProvider;
    private final javax.inject.Provider utilitiesProvider;

    /**
     * Parameters run context, realm manager, utilities, encryption service, unlike the field
     * order; since the providers are raw, passing them out of order compiles, and a wrong type
     * fails only at get() with a ClassCastException.
     */
    public DataManagerFactory(javax.inject.Provider contextProvider, javax.inject.Provider realmManagerProvider, javax.inject.Provider utilitiesProvider, javax.inject.Provider encryptionServiceProvider) {
        this.contextProvider = contextProvider;
        this.realmManagerProvider = realmManagerProvider;
        this.utilitiesProvider = utilitiesProvider;
        this.encryptionServiceProvider = encryptionServiceProvider;
    }

    public static DataManagerFactory create(javax.inject.Provider contextProvider, javax.inject.Provider realmManagerProvider, javax.inject.Provider utilitiesProvider, javax.inject.Provider encryptionServiceProvider) {
        return new DataManagerFactory(contextProvider, realmManagerProvider, utilitiesProvider, encryptionServiceProvider);
    }

    /**
     * Only the Context goes to the constructor, so the three other dependencies are still unset
     * when it runs.
     */
    public static DataManager newInstance(Context context) {
        return new DataManager(context);
    }

    @Override
    public DataManager get() {
        // Each call builds a new DataManager and asks all four providers again.
        DataManager dataManagerNewInstance = newInstance((Context) this.contextProvider.get());
        DataManagerMembersInjector.injectRealmManager(dataManagerNewInstance, (RealmManager) this.realmManagerProvider.get());
        DataManagerMembersInjector.injectUtilities(dataManagerNewInstance, (AppUtilities) this.utilitiesProvider.get());
        DataManagerMembersInjector.injectEncryptionService(dataManagerNewInstance, (EncryptionService) this.encryptionServiceProvider.get());
        return dataManagerNewInstance;
    }
}
