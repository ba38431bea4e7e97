/*
 * Assigns a DataManager into an existing BiometricPromptHelper, either from the held Provider
 * through injectMembers or directly through the static injectDataManager that AuthManagerFactory
 * calls.
 */
package com.talderix.gooutdoors.services;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AuthManagerMembersInjector implements MembersInjector<BiometricPromptHelper> {
  private final Provider<DataManager> dataManagerProvider;

  public AuthManagerMembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<BiometricPromptHelper> create(
      Provider<DataManager> dataManagerProvider) {
    return new AuthManagerMembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(BiometricPromptHelper instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  /**
   * A bare field write that overwrites any prior value and passes null through unchecked.
   */
  public static void injectDataManager(BiometricPromptHelper instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
