/*
 * Sets an ApiService's dataManager field after the object is built, asking the held Provider for a
 * DataManager on each injectMembers call.
 */
package com.talderix.gooutdoors.services;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ApiServiceMembersInjector implements MembersInjector<ApiService> {
  private final Provider<DataManager> dataManagerProvider;

  public ApiServiceMembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<ApiService> create(Provider<DataManager> dataManagerProvider) {
    return new ApiServiceMembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(ApiService instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  /**
   * This is a plain field write, so it replaces any earlier value and does not check for null.
   */
  public static void injectDataManager(ApiService instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
