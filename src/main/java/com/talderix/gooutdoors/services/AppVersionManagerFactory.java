/*
 * Builds a ready VersionUpdateService on each get(). The Context provider feeds the constructor,
 * and then the API, Realm and data managers are set into fields through
 * AppVersionManagerMembersInjector's static setters. The instance is fully wired only after all
 * three setters run, so the constructor itself cannot rely on those fields.
 */
package com.talderix.gooutdoors.services;

import android.content.Context;
import javax.inject.Provider;

public final class AppVersionManagerFactory implements Provider<VersionUpdateService> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<RealmManager> realmManagerProvider;

  private final Provider<DataManager> dataManagerProvider;

  public AppVersionManagerFactory(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider, Provider<RealmManager> realmManagerProvider,
      Provider<DataManager> dataManagerProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.realmManagerProvider = realmManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public VersionUpdateService get() {
    // Each call makes a new object and asks every provider again, so whether collaborators are
    // shared between instances is up to those providers.
    VersionUpdateService instance = newInstance(contextProvider.get());
    AppVersionManagerMembersInjector.injectApiService(instance, apiServiceProvider.get());
    AppVersionManagerMembersInjector.injectRealmManager(instance, realmManagerProvider.get());
    AppVersionManagerMembersInjector.injectDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  public static AppVersionManagerFactory create(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider, Provider<RealmManager> realmManagerProvider,
      Provider<DataManager> dataManagerProvider) {
    return new AppVersionManagerFactory(contextProvider, apiServiceProvider, realmManagerProvider, dataManagerProvider);
  }

  /**
   * This only constructs the object and sets none of the three fields, so callers must inject them
   * before use.
   */
  public static VersionUpdateService newInstance(Context context) {
    return new VersionUpdateService(context);
  }
}
