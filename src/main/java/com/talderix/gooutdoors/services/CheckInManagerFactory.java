package com.talderix.gooutdoors.services;

import android.content.Context;

/**
 * Builds an OfflineWmaSyncService from a Context, then fills its five service fields through
 * CheckInManagerMembersInjector's static setters.
 */
public final class CheckInManagerFactory implements t7.a_2 {
  private final t7.a_2 contextProvider;

  private final t7.a_2 apiServiceProvider;

  private final t7.a_2 dataManagerProvider;

  private final t7.a_2 encryptionServiceProvider;

  private final t7.a_2 gameCheckServiceProvider;

  private final t7.a_2 realmManagerProvider;

  public CheckInManagerFactory(t7.a_2 contextProvider,
      t7.a_2 apiServiceProvider, t7.a_2 dataManagerProvider,
      t7.a_2 encryptionServiceProvider,
      t7.a_2 gameCheckServiceProvider,
      t7.a_2 realmManagerProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.encryptionServiceProvider = encryptionServiceProvider;
    this.gameCheckServiceProvider = gameCheckServiceProvider;
    this.realmManagerProvider = realmManagerProvider;
  }

  @Override
  public OfflineWmaSyncService get() {
    OfflineWmaSyncService instance = newInstance((Context) contextProvider.get());
    CheckInManagerMembersInjector.injectApiService(instance, (ApiService) apiServiceProvider.get());
    CheckInManagerMembersInjector.injectDataManager(instance, (DataManager) dataManagerProvider.get());
    CheckInManagerMembersInjector.injectEncryptionService(instance, (EncryptionService) encryptionServiceProvider.get());
    CheckInManagerMembersInjector.injectGameCheckService(instance, (GameCheckService) gameCheckServiceProvider.get());
    CheckInManagerMembersInjector.injectRealmManager(instance, (RealmManager) realmManagerProvider.get());
    return instance;
  }

  public static CheckInManagerFactory create(t7.a_2 contextProvider,
      t7.a_2 apiServiceProvider, t7.a_2 dataManagerProvider,
      t7.a_2 encryptionServiceProvider,
      t7.a_2 gameCheckServiceProvider,
      t7.a_2 realmManagerProvider) {
    return new CheckInManagerFactory(contextProvider, apiServiceProvider, dataManagerProvider, encryptionServiceProvider, gameCheckServiceProvider, realmManagerProvider);
  }

  /**
   * Returns a service with none of the five fields set. Callers that need them go through get().
   */
  public static OfflineWmaSyncService newInstance(Context context) {
    return new OfflineWmaSyncService(context);
  }
}
