/*
 * Creates an EncryptionService on each get() call from the Context provider, then sets its Realm
 * manager and a KeyStore through ServiceMembersInjector's static methods. The KeyStore arrives
 * from its own Provider, so this factory neither loads nor configures it.
 */
package com.talderix.gooutdoors.services;

import android.content.Context;
import java.security.KeyStore;
import javax.inject.Provider;

public final class EncryptionServiceFactory implements Provider<EncryptionService> {
  private final Provider<Context> contextProvider;

  private final Provider<RealmManager> realmManagerProvider;

  private final Provider<KeyStore> androidKeyStoreProvider;

  public EncryptionServiceFactory(Provider<Context> contextProvider,
      Provider<RealmManager> realmManagerProvider, Provider<KeyStore> androidKeyStoreProvider) {
    this.contextProvider = contextProvider;
    this.realmManagerProvider = realmManagerProvider;
    this.androidKeyStoreProvider = androidKeyStoreProvider;
  }

  @Override
  public EncryptionService get() {
    // The service is built before injection, so its constructor cannot use realmManager or the
    // KeyStore.
    EncryptionService instance = newInstance(contextProvider.get());
    ServiceMembersInjector.injectRealmManager(instance, realmManagerProvider.get());
    ServiceMembersInjector.injectAndroidKeyStore(instance, androidKeyStoreProvider.get());
    return instance;
  }

  public static EncryptionServiceFactory create(Provider<Context> contextProvider,
      Provider<RealmManager> realmManagerProvider, Provider<KeyStore> androidKeyStoreProvider) {
    return new EncryptionServiceFactory(contextProvider, realmManagerProvider, androidKeyStoreProvider);
  }

  /**
   * This only constructs the service, and the Realm manager and KeyStore stay unset until
   * injected.
   */
  public static EncryptionService newInstance(Context context) {
    return new EncryptionService(context);
  }
}
