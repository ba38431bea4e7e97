/*
 * Creates a native credential from a URL, token info and referer, and reads the token info back as
 * a new wrapper. Strings cross to native as UTF-8 byte arrays, with null kept as null, and a null
 * token info is passed as handle 0.
 */
package com.sytenix.internal.jni;


import java.nio.charset.StandardCharsets;

/**
 * A credential that holds a token generated elsewhere.
 */
public class CorePregeneratedTokenCredential extends CoreArcGISCredential {


  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CorePregeneratedTokenCredential() {
  }

  public CorePregeneratedTokenCredential(final String url, final CoreTokenInfo tokenInfo, final String referer) {
    mHandle = nativeCreate((url != null ? url.getBytes(StandardCharsets.UTF_8) : null), (tokenInfo != null ? tokenInfo.getHandle() : 0), (referer != null ? referer.getBytes(StandardCharsets.UTF_8) : null));
  }

  public CoreTokenInfo getTokenInfo() {
    // A zero handle from the native getter gives null rather than an empty wrapper.
    return CoreTokenInfo.createCoreTokenInfoFromHandle(nativeGetTokenInfo(getHandle()));
  }

  public static CorePregeneratedTokenCredential createCorePregeneratedTokenCredentialFromHandle(final long handle) {
    CorePregeneratedTokenCredential result = null;
    if (handle != 0) {
      result = new CorePregeneratedTokenCredential();
      result.mHandle = handle;
    }
    return result;
  }

  private static native long nativeCreate(byte[] url, long tokenInfo, byte[] referer);
  private static native long nativeGetTokenInfo(long handle);
}
