package com.talderix.gooutdoors.services;

import android.content.Context;

/**
 * Builds a ConfigService from a Context, then fills its rackspaceService, dataManager and
 * realmManager fields through RackspaceMembersInjector.
 */
public final class RackspaceServiceFactory implements t7.a_2 {
  private final t7.a_2 contextProvider;

  private final t7.a_2 rackspaceServiceProvider;

  private final t7.a_2 dataManagerProvider;

  private final t7.a_2 realmManagerProvider;

  public RackspaceServiceFactory(t7.a_2 contextProvider,
      t7.a_2 rackspaceServiceProvider,
      t7.a_2 dataManagerProvider, t7.a_2 realmManagerProvider) {
    this.contextProvider = contextProvider;
    this.rackspaceServiceProvider = rackspaceServiceProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.realmManagerProvider = realmManagerProvider;
  }

  @Override
  public ConfigService get() {
    // Every call constructs a new ConfigService and asks each provider again.
    ConfigService instance = newInstance((Context) contextProvider.get());
    RackspaceMembersInjector.injectRackspaceService(instance, (RackspaceService) rackspaceServiceProvider.get());
    RackspaceMembersInjector.injectDataManager(instance, (DataManager) dataManagerProvider.get());
    RackspaceMembersInjector.injectRealmManager(instance, (RealmManager) realmManagerProvider.get());
    return instance;
  }

  public static RackspaceServiceFactory create(t7.a_2 contextProvider,
      t7.a_2 rackspaceServiceProvider,
      t7.a_2 dataManagerProvider, t7.a_2 realmManagerProvider) {
    return new RackspaceServiceFactory(contextProvider, rackspaceServiceProvider, dataManagerProvider, realmManagerProvider);
  }

  /**
   * Leaves all three injected fields unset. Use get() when they are needed.
   */
  public static ConfigService newInstance(Context context) {
    return new ConfigService(context);
  }
}
