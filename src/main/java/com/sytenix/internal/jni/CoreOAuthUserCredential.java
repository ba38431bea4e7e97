/*
 * Starts a user credential asynchronously from a configuration and a login context. On an existing
 * credential, it reads the authorization code and configuration, or starts token-info and revoke
 * tasks. Each asynchronous call returns a new task wrapper rather than a result.
 */
package com.sytenix.internal.jni;


import java.nio.charset.StandardCharsets;

/**
 * A credential of a user signed in with OAuth.
 */
public class CoreOAuthUserCredential extends CoreArcGISCredential {


  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreOAuthUserCredential() {
  }

  /**
   * The loginContext object goes to native code as is; a null configuration is sent as handle 0.
   */
  public static CoreTask createWithLoginContextAsync(final CoreOAuthUserConfiguration configuration, final Object loginContext) {
    return CoreTask.createCoreTaskFromHandle(nativeCreateWithLoginContextAsync((configuration != null ? configuration.getHandle() : 0), loginContext));
  }

  /**
   * A null native array yields null rather than an empty string.
   */
  public String getAuthorizationCode() {
    byte[] bytes = nativeGetAuthorizationCode(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public CoreOAuthUserConfiguration getConfiguration() {
    return CoreOAuthUserConfiguration.createCoreOAuthUserConfigurationFromHandle(nativeGetConfiguration(getHandle()));
  }

  public CoreTask revokeTokenAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeRevokeTokenAsync(getHandle()));
  }

  public CoreTask getTokenInfoAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeGetTokenInfoAsync(getHandle()));
  }

  /**
   * Zero maps to null; otherwise the handle is stored on the inherited field.
   */
  public static CoreOAuthUserCredential createCoreOAuthUserCredentialFromHandle(final long handle) {
    CoreOAuthUserCredential result = null;
    if (handle != 0) {
      result = new CoreOAuthUserCredential();
      result.mHandle = handle;
    }
    return result;
  }

  private static native long nativeCreateWithLoginContextAsync(long configuration, Object loginContext);
  private static native byte[] nativeGetAuthorizationCode(long handle);
  private static native long nativeGetConfiguration(long handle);
  private static native long nativeRevokeTokenAsync(long handle);
  private static native long nativeGetTokenInfoAsync(long handle);
}
