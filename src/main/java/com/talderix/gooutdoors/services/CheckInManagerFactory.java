/*
 * Builds OfflineWmaSyncService objects for a dependency graph. get constructs one from a Context
 * and then sets its five service fields through the static setters of
 * CheckInManagerMembersInjector. Construction must come first, since those setters write into an
 * existing instance. Each get call yields a new object and asks every provider again, so whether
 * the services are shared depends on how those providers are scoped.
 */
package com.talderix.gooutdoors.services;

import android.content.Context;

public final class CheckInManagerFactory implements javax.inject.Provider {
  private final javax.inject.Provider contextProvider;

  private final javax.inject.Provider apiServiceProvider;

  private final javax.inject.Provider dataManagerProvider;

  private final javax.inject.Provider encryptionServiceProvider;

  private final javax.inject.Provider gameCheckServiceProvider;

  private final javax.inject.Provider realmManagerProvider;

  public CheckInManagerFactory(javax.inject.Provider contextProvider,
      javax.inject.Provider apiServiceProvider, javax.inject.Provider dataManagerProvider,
      javax.inject.Provider encryptionServiceProvider,
      javax.inject.Provider gameCheckServiceProvider,
      javax.inject.Provider realmManagerProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.encryptionServiceProvider = encryptionServiceProvider;
    this.gameCheckServiceProvider = gameCheckServiceProvider;
    this.realmManagerProvider = realmManagerProvider;
  }

  @Override
  public OfflineWmaSyncService get() {
    // Only the Context goes through the constructor, and the other dependencies are field-injected
    // below, so they are still unset while the constructor runs.
    OfflineWmaSyncService instance = newInstance((Context) contextProvider.get());
    // The providers are raw, so each cast throws ClassCastException if a provider gives the wrong
    // type; the five are fetched in this fixed order.
    CheckInManagerMembersInjector.injectApiService(instance, (ApiService) apiServiceProvider.get());
    CheckInManagerMembersInjector.injectDataManager(instance, (DataManager) dataManagerProvider.get());
    CheckInManagerMembersInjector.injectEncryptionService(instance, (EncryptionService) encryptionServiceProvider.get());
    CheckInManagerMembersInjector.injectGameCheckService(instance, (GameCheckService) gameCheckServiceProvider.get());
    CheckInManagerMembersInjector.injectRealmManager(instance, (RealmManager) realmManagerProvider.get());
    return instance;
  }

  public static CheckInManagerFactory create(javax.inject.Provider contextProvider,
      javax.inject.Provider apiServiceProvider, javax.inject.Provider dataManagerProvider,
      javax.inject.Provider encryptionServiceProvider,
      javax.inject.Provider gameCheckServiceProvider,
      javax.inject.Provider realmManagerProvider) {
    // Only stores the providers and resolves nothing until get is called.
    return new CheckInManagerFactory(contextProvider, apiServiceProvider, dataManagerProvider, encryptionServiceProvider, gameCheckServiceProvider, realmManagerProvider);
  }

  public static OfflineWmaSyncService newInstance(Context context) {
    // Plain construction with no injection, so a caller using only this gets an instance whose
    // service fields are unset.
    return new OfflineWmaSyncService(context);
  }
}
