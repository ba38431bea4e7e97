/*
 * Supplies a BiometricPromptHelper on each get() call: the Context goes to the constructor, and
 * then the dataManager field is filled through AuthManagerMembersInjector.
 */
package com.talderix.gooutdoors.services;

import android.content.Context;
import javax.inject.Provider;

public final class AuthManagerFactory implements Provider<BiometricPromptHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  public AuthManagerFactory(Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public BiometricPromptHelper get() {
    // Construction comes first, so dataManager is still unset while the constructor runs.
    BiometricPromptHelper instance = newInstance(contextProvider.get());
    AuthManagerMembersInjector.injectDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  public static AuthManagerFactory create(Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    return new AuthManagerFactory(contextProvider, dataManagerProvider);
  }

  /**
   * Builds the object without injection, so the caller must set dataManager afterwards.
   */
  public static BiometricPromptHelper newInstance(Context context) {
    return new BiometricPromptHelper(context);
  }
}
