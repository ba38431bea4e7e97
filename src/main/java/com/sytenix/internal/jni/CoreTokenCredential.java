/*
 * Starts native operations that create a token credential, and reads settings of an existing
 * credential. Every create method turns each String into UTF-8 bytes (null stays null), turns an
 * object argument into its handle (null becomes 0), and wraps the long that the native call
 * returns with CoreTask.createCoreTaskFromHandle, so the caller gets a task wrapper rather than a
 * credential. The instance methods read through the inherited handle that
 * createCoreTokenCredentialFromHandle stores.
 */
package com.sytenix.internal.jni;


import java.nio.charset.StandardCharsets;

/**
 * A credential that holds a token generated from a user name and password.
 */
public class CoreTokenCredential extends CoreArcGISCredential {


  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreTokenCredential() {
  }

  public static CoreTask createAsync(final String url, final String username, final String password, final int tokenExpirationInterval) {
    return CoreTask.createCoreTaskFromHandle(nativeCreateAsync((url != null ? url.getBytes(StandardCharsets.UTF_8) : null), (username != null ? username.getBytes(StandardCharsets.UTF_8) : null), (password != null ? password.getBytes(StandardCharsets.UTF_8) : null), tokenExpirationInterval));
  }

  /**
   * Unlike createAsync, takes no password; only the URL, user name and expiration interval reach
   * the native call.
   */
  public static CoreTask createNetworkSecuredAsync(final String url, final String username, final int tokenExpirationInterval) {
    return CoreTask.createCoreTaskFromHandle(nativeCreateNetworkSecuredAsync((url != null ? url.getBytes(StandardCharsets.UTF_8) : null), (username != null ? username.getBytes(StandardCharsets.UTF_8) : null), tokenExpirationInterval));
  }

  /**
   * The challenge is sent as its native handle, so a null challenge goes in as 0 instead of being
   * rejected here.
   */
  public static CoreTask createWithChallengeAsync(final CoreArcGISAuthenticationChallenge challenge, final String username, final String password, final int tokenExpirationInterval) {
    return CoreTask.createCoreTaskFromHandle(nativeCreateWithChallengeAsync((challenge != null ? challenge.getHandle() : 0), (username != null ? username.getBytes(StandardCharsets.UTF_8) : null), (password != null ? password.getBytes(StandardCharsets.UTF_8) : null), tokenExpirationInterval));
  }

  public int getTokenExpirationInterval() {
    return nativeGetTokenExpirationInterval(getHandle());
  }

  /**
   * Returns at once with a task wrapper; the result arrives through that task, not synchronously
   * like the interval above.
   */
  public CoreTask getTokenInfoAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeGetTokenInfoAsync(getHandle()));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreTokenCredential createCoreTokenCredentialFromHandle(final long handle) {
    CoreTokenCredential result = null;
    if (handle != 0) {
      result = new CoreTokenCredential();
      result.mHandle = handle;
    }
    return result;
  }

  private static native long nativeCreateAsync(byte[] url, byte[] username, byte[] password, int tokenExpirationInterval);
  private static native long nativeCreateNetworkSecuredAsync(byte[] url, byte[] username, int tokenExpirationInterval);
  private static native long nativeCreateWithChallengeAsync(long challenge, byte[] username, byte[] password, int tokenExpirationInterval);
  private static native int nativeGetTokenExpirationInterval(long handle);
  private static native long nativeGetTokenInfoAsync(long handle);
}
