/*
 * Stand-in for the native runtime core: the natives of CoreAuthenticationManager and
 * CoreArcGISCredentialStore that ArcGISEnvironment's set-up reaches. A manager holds its credential
 * store (a new, empty one at first) and its referer app id; a store is a plain object. Challenges are
 * never issued: no callback is called.
 */
package stubs.runtimecore;

import java.nio.charset.StandardCharsets;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.sytenix.internal.jni.CoreAuthenticationManager")
public class ShadowCoreAuthenticationManager {

  /** What a manager handle stands for. */
  public static final class Manager {
    Object credentialStore = new CredentialStore();
    String refererAppId;
  }

  /** What a credential store handle stands for. */
  public static final class CredentialStore {
  }

  static Manager manager(long handle) {
    return NativeObjects.get(handle);
  }

  @Implementation protected static long nativeCreate() { return NativeObjects.handleOf(new Manager()); }
  @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
  @Implementation protected static long nativeGetArcGISCredentialStore(long handle) { return NativeObjects.handleOf(manager(handle).credentialStore); }
  @Implementation protected static void nativeSetArcGISCredentialStore(long handle, long store) { manager(handle).credentialStore = NativeObjects.get(store); }
  @Implementation protected static byte[] nativeGetRefererAppId(long handle) { String id = manager(handle).refererAppId; return id == null ? null : id.getBytes(StandardCharsets.UTF_8); }
  @Implementation protected static void nativeSetRefererAppId(long handle, String id) { manager(handle).refererAppId = id; }

  @Implements(className = "com.sytenix.internal.jni.CoreArcGISCredentialStore")
  public static class ShadowCoreArcGISCredentialStore {
    @Implementation protected static long nativeCreate() { return NativeObjects.handleOf(new CredentialStore()); }
    @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
  }
}
