/*
 * Fills the rackspaceService, dataManager and realmManager fields of an existing ConfigService
 * from three untyped providers. injectMembers fetches and casts one value per provider in a fixed
 * order, and the static setters are also called by RackspaceServiceFactory right after it
 * constructs an instance, so both paths set the same fields.
 */
package com.talderix.gooutdoors.services;

public final class RackspaceMembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider rackspaceServiceProvider;

  private final javax.inject.Provider dataManagerProvider;

  private final javax.inject.Provider realmManagerProvider;

  public RackspaceMembersInjector(javax.inject.Provider rackspaceServiceProvider,
      javax.inject.Provider dataManagerProvider, javax.inject.Provider realmManagerProvider) {
    this.rackspaceServiceProvider = rackspaceServiceProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.realmManagerProvider = realmManagerProvider;
  }

  public static dagger.MembersInjector create(
      javax.inject.Provider rackspaceServiceProvider,
      javax.inject.Provider dataManagerProvider, javax.inject.Provider realmManagerProvider) {
    return new RackspaceMembersInjector(rackspaceServiceProvider, dataManagerProvider, realmManagerProvider);
  }

  public void injectMembers(Object instance) {
    // Untyped entry point, so any object that is not a ConfigService throws ClassCastException
    // before a field is set.
    injectMembers((ConfigService) instance);
  }

  public void injectMembers(ConfigService instance) {
    // The order here differs from the setters' declaration order, and a failing provider leaves
    // the fields after it untouched.
    injectRackspaceService(instance, (RackspaceService) rackspaceServiceProvider.get());
    injectDataManager(instance, (DataManager) dataManagerProvider.get());
    injectRealmManager(instance, (RealmManager) realmManagerProvider.get());
  }

  public static void injectDataManager(ConfigService instance, DataManager dataManager) {
    // Direct field write with no null check, so the value given is stored as it is.
    instance.dataManager = dataManager;
  }

  public static void injectRackspaceService(ConfigService instance,
      RackspaceService rackspaceService) {
    instance.rackspaceService = rackspaceService;
  }

  public static void injectRealmManager(ConfigService instance, RealmManager realmManager) {
    instance.realmManager = realmManager;
  }
}
