package com.talderix.gooutdoors.services;

/**
 * Fills the five service fields of an already constructed OfflineWmaSyncService.
 * CheckInManagerFactory reuses these static setters.
 */
public final class CheckInManagerMembersInjector implements h7.a_2 {
  private final t7.a_2 apiServiceProvider;

  private final t7.a_2 dataManagerProvider;

  private final t7.a_2 encryptionServiceProvider;

  private final t7.a_2 gameCheckServiceProvider;

  private final t7.a_2 realmManagerProvider;

  public CheckInManagerMembersInjector(t7.a_2 apiServiceProvider,
      t7.a_2 dataManagerProvider,
      t7.a_2 encryptionServiceProvider,
      t7.a_2 gameCheckServiceProvider,
      t7.a_2 realmManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.encryptionServiceProvider = encryptionServiceProvider;
    this.gameCheckServiceProvider = gameCheckServiceProvider;
    this.realmManagerProvider = realmManagerProvider;
  }

  public static h7.a_2 create(
      t7.a_2 apiServiceProvider, t7.a_2 dataManagerProvider,
      t7.a_2 encryptionServiceProvider,
      t7.a_2 gameCheckServiceProvider,
      t7.a_2 realmManagerProvider) {
    return new CheckInManagerMembersInjector(apiServiceProvider, dataManagerProvider, encryptionServiceProvider, gameCheckServiceProvider, realmManagerProvider);
  }

  /**
   * Any instance that is not an OfflineWmaSyncService throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((OfflineWmaSyncService) instance);
  }

  /**
   * Overwrites all five fields on every call. A new injected field needs a provider and a setter
   * here and a matching line in CheckInManagerFactory.
   */
  public void injectMembers(OfflineWmaSyncService instance) {
    injectApiService(instance, (ApiService) apiServiceProvider.get());
    injectDataManager(instance, (DataManager) dataManagerProvider.get());
    injectEncryptionService(instance, (EncryptionService) encryptionServiceProvider.get());
    injectGameCheckService(instance, (GameCheckService) gameCheckServiceProvider.get());
    injectRealmManager(instance, (RealmManager) realmManagerProvider.get());
  }

  public static void injectApiService(OfflineWmaSyncService instance, ApiService apiService) {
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
