/*
 * Injects five service fields into an existing OfflineWmaSyncService, either all at once through
 * injectMembers or one at a time through the static setters, which CheckInManagerFactory also uses
 * after construction. Each injectMembers call pulls a value from every provider in a fixed order:
 * api service, data manager, encryption service, game check service, then realm manager.
 */
package com.talderix.gooutdoors.services;

public final class CheckInManagerMembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider apiServiceProvider;

  private final javax.inject.Provider dataManagerProvider;

  private final javax.inject.Provider encryptionServiceProvider;

  private final javax.inject.Provider gameCheckServiceProvider;

  private final javax.inject.Provider realmManagerProvider;

  public CheckInManagerMembersInjector(javax.inject.Provider apiServiceProvider,
      javax.inject.Provider dataManagerProvider,
      javax.inject.Provider encryptionServiceProvider,
      javax.inject.Provider gameCheckServiceProvider,
      javax.inject.Provider realmManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.encryptionServiceProvider = encryptionServiceProvider;
    this.gameCheckServiceProvider = gameCheckServiceProvider;
    this.realmManagerProvider = realmManagerProvider;
  }

  public static dagger.MembersInjector create(
      javax.inject.Provider apiServiceProvider, javax.inject.Provider dataManagerProvider,
      javax.inject.Provider encryptionServiceProvider,
      javax.inject.Provider gameCheckServiceProvider,
      javax.inject.Provider realmManagerProvider) {
    return new CheckInManagerMembersInjector(apiServiceProvider, dataManagerProvider, encryptionServiceProvider, gameCheckServiceProvider, realmManagerProvider);
  }

  public void injectMembers(Object instance) {
    // Untyped entry point, so any other type throws ClassCastException before a field is touched.
    injectMembers((OfflineWmaSyncService) instance);
  }

  public void injectMembers(OfflineWmaSyncService instance) {
    // A provider failure or bad cast stops the sequence partway, leaving earlier fields set and
    // later ones as they were.
    injectApiService(instance, (ApiService) apiServiceProvider.get());
    injectDataManager(instance, (DataManager) dataManagerProvider.get());
    injectEncryptionService(instance, (EncryptionService) encryptionServiceProvider.get());
    injectGameCheckService(instance, (GameCheckService) gameCheckServiceProvider.get());
    injectRealmManager(instance, (RealmManager) realmManagerProvider.get());
  }

  public static void injectApiService(OfflineWmaSyncService instance, ApiService apiService) {
    // Writes the field directly with no check, so a null service value is stored as it is.
    instance.apiService = apiService;
  }

  public static void injectDataManager(OfflineWmaSyncService instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectEncryptionService(OfflineWmaSyncService instance,
      EncryptionService encryptionService) {
    instance.encryptionService = encryptionService;
  }

  public static void injectGameCheckService(OfflineWmaSyncService instance,
      GameCheckService gameCheckService) {
    instance.gameCheckService = gameCheckService;
  }

  public static void injectRealmManager(OfflineWmaSyncService instance, RealmManager realmManager) {
    instance.realmManager = realmManager;
  }
}
