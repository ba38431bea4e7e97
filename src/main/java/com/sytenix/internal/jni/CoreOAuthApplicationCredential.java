/*
 * Creates an application credential asynchronously from a portal URL, client id, client secret and
 * token expiration interval, and returns a task wrapper around the native handle. The credential's
 * properties can then be read back. Strings go to native code as UTF-8 byte arrays and come back
 * the same way.
 */
package com.sytenix.internal.jni;


import java.nio.charset.StandardCharsets;

/**
 * A credential of an OAuth application, with its client id and secret.
 */
public class CoreOAuthApplicationCredential extends CoreArcGISCredential {


  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreOAuthApplicationCredential() {
  }

  /**
   * Each null string is sent as a null array. The interval is passed as an int with no check, so 0
   * or negative values reach native code unchanged. Only the task's wrapper is returned here, not
   * the credential itself.
   */
  public static CoreTask createAsync(final String portalURL, final String clientId, final String clientSecret, final int tokenExpirationInterval) {
    return CoreTask.createCoreTaskFromHandle(nativeCreateAsync((portalURL != null ? portalURL.getBytes(StandardCharsets.UTF_8) : null), (clientId != null ? clientId.getBytes(StandardCharsets.UTF_8) : null), (clientSecret != null ? clientSecret.getBytes(StandardCharsets.UTF_8) : null), tokenExpirationInterval));
  }

  /**
   * A null native array yields null; otherwise the bytes are decoded as UTF-8.
   */
  public String getClientId() {
    byte[] bytes = nativeGetClientId(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public String getPortalURL() {
    byte[] bytes = nativeGetPortalURL(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public int getTokenExpirationInterval() {
    return nativeGetTokenExpirationInterval(getHandle());
  }

  /**
   * Each call makes a new task wrapper around whatever handle the native call returns.
   */
  public CoreTask getTokenInfoAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeGetTokenInfoAsync(getHandle()));
  }

  /**
   * Zero maps to null; otherwise the handle is set on the inherited field.
   */
  public static CoreOAuthApplicationCredential createCoreOAuthApplicationCredentialFromHandle(final long handle) {
    CoreOAuthApplicationCredential result = null;
    if (handle != 0) {
      result = new CoreOAuthApplicationCredential();
      result.mHandle = handle;
    }
    return result;
  }

  private static native long nativeCreateAsync(byte[] portalURL, byte[] clientId, byte[] clientSecret, int tokenExpirationInterval);
  private static native byte[] nativeGetClientId(long handle);
  private static native byte[] nativeGetPortalURL(long handle);
  private static native int nativeGetTokenExpirationInterval(long handle);
  private static native long nativeGetTokenInfoAsync(long handle);
}
