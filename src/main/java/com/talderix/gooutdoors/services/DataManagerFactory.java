package com.talderix.gooutdoors.services;

import android.content.Context;
import com.talderix.gooutdoors.utilities.AppUtilities;

/**
 * Builds a DataManager with the context, then injects realmManager, utilities and
 * encryptionService.
 */
public final class DataManagerFactory implements t7.a_2 {
    private final t7.a_2 contextProvider;
    private final t7.a_2 encryptionServiceProvider;
    private final t7.a_2 realmManagerProvider;
    private final t7.a_2 utilitiesProvider;

    public DataManagerFactory(t7.a_2 contextProvider, t7.a_2 realmManagerProvider, t7.a_2 utilitiesProvider, t7.a_2 encryptionServiceProvider) {
        this.contextProvider = contextProvider;
        this.realmManagerProvider = realmManagerProvider;
        this.utilitiesProvider = utilitiesProvider;
        this.encryptionServiceProvider = encryptionServiceProvider;
    }

    public static DataManagerFactory create(t7.a_2 contextProvider, t7.a_2 realmManagerProvider, t7.a_2 utilitiesProvider, t7.a_2 encryptionServiceProvider) {
        return new DataManagerFactory(contextProvider, realmManagerProvider, utilitiesProvider, encryptionServiceProvider);
    }

    /**
     * The DataManager returned here has none of its three injected fields set.
     */
    public static DataManager newInstance(Context context) {
        return new DataManager(context);
    }

    @Override
    public DataManager get() {
        DataManager dataManagerNewInstance = newInstance((Context) this.contextProvider.get());
        DataManagerMembersInjector.injectRealmManager(dataManagerNewInstance, (RealmManager) this.realmManagerProvider.get());
        DataManagerMembersInjector.injectUtilities(dataManagerNewInstance, (AppUtilities) this.utilitiesProvider.get());
        DataManagerMembersInjector.injectEncryptionService(dataManagerNewInstance, (EncryptionService) this.encryptionServiceProvider.get());
        return dataManagerNewInstance;
    }
}
