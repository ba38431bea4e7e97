/*
 * Fills the realmManager and androidKeyStore fields of an EncryptionService from two providers.
 * injectMembers takes the realm manager first, then the key store. The static setters let other
 * code set either field on its own, and the Object overload lets a generic MembersInjector caller
 * use this class.
 */
package com.talderix.gooutdoors.services;

import dagger.MembersInjector;

import java.security.KeyStore;

public final class ServiceMembersInjector implements MembersInjector {
    private final javax.inject.Provider androidKeyStoreProvider;
    private final javax.inject.Provider realmManagerProvider;

    public ServiceMembersInjector(javax.inject.Provider realmManagerProvider, javax.inject.Provider androidKeyStoreProvider) {
        this.realmManagerProvider = realmManagerProvider;
        this.androidKeyStoreProvider = androidKeyStoreProvider;
    }

    public static MembersInjector create(javax.inject.Provider realmManagerProvider, javax.inject.Provider androidKeyStoreProvider) {
        return new ServiceMembersInjector(realmManagerProvider, androidKeyStoreProvider);
    }

    /**
     * Writes the field directly with no check, so a null key store is stored as given.
     */
    public static void injectAndroidKeyStore(EncryptionService encryptionService, KeyStore keyStore) {
        encryptionService.androidKeyStore = keyStore;
    }

    public static void injectRealmManager(EncryptionService encryptionService, RealmManager realmManager) {
        encryptionService.realmManager = realmManager;
    }

    public void injectMembers(EncryptionService encryptionService) {
        injectRealmManager(encryptionService, (RealmManager) this.realmManagerProvider.get());
        injectAndroidKeyStore(encryptionService, (KeyStore) this.androidKeyStoreProvider.get());
    }

    @Override
    public void injectMembers(Object obj) {
        // An argument that is not an EncryptionService throws ClassCastException here, before any
        // field is written.
        injectMembers((EncryptionService) obj);
    }
}
