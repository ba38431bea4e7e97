/*
 * Builds ConfigService objects: get constructs one from a Context, then assigns its three service
 * fields through RackspaceMembersInjector's static setters. Each get call makes a new instance and
 * asks every provider again, so sharing of the services depends on how the providers are scoped.
 */
package com.talderix.gooutdoors.services;

import android.content.Context;

public final class RackspaceServiceFactory implements javax.inject.Provider {
  private final javax.inject.Provider contextProvider;

  private final javax.inject.Provider rackspaceServiceProvider;

  private final javax.inject.Provider dataManagerProvider;

  private final javax.inject.Provider realmManagerProvider;

  public RackspaceServiceFactory(javax.inject.Provider contextProvider,
      javax.inject.Provider rackspaceServiceProvider,
      javax.inject.Provider dataManagerProvider, javax.inject.Provider realmManagerProvider) {
    this.contextProvider = contextProvider;
    this.rackspaceServiceProvider = rackspaceServiceProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.realmManagerProvider = realmManagerProvider;
  }

  @Override
  public ConfigService get() {
    // The constructor sees only the Context, and the service fields stay unset until the three
    // setters below run.
    ConfigService instance = newInstance((Context) contextProvider.get());
    // Raw providers, so a wrong type throws ClassCastException here, leaving later fields unset.
    RackspaceMembersInjector.injectRackspaceService(instance, (RackspaceService) rackspaceServiceProvider.get());
    RackspaceMembersInjector.injectDataManager(instance, (DataManager) dataManagerProvider.get());
    RackspaceMembersInjector.injectRealmManager(instance, (RealmManager) realmManagerProvider.get());
    return instance;
  }

  public static RackspaceServiceFactory create(javax.inject.Provider contextProvider,
      javax.inject.Provider rackspaceServiceProvider,
      javax.inject.Provider dataManagerProvider, javax.inject.Provider realmManagerProvider) {
    return new RackspaceServiceFactory(contextProvider, rackspaceServiceProvider, dataManagerProvider, realmManagerProvider);
  }

  public static ConfigService newInstance(Context context) {
    // Plain construction, so a caller using only this gets no services injected.
    return new ConfigService(context);
  }
}
