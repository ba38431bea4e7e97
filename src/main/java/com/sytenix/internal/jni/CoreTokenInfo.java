/*
 * Wraps a native access-token record: the token string, its expiration date and an SSL-required
 * flag. Strings cross into native code as UTF-8 byte arrays and come back the same way. Expiry is
 * judged in native code. The native object is destroyed at most once through close, dispose or the
 * finalizer.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native access token with its expiration.
 */
public class CoreTokenInfo implements Closeable {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreTokenInfo() {
  }

  public CoreTokenInfo(final String accessToken, final CoreDateTime expirationDate, final boolean isSSLRequired) {
    // The token is encoded as UTF-8 bytes; a null token is passed as a null array and a null date
    // as handle 0. No reference to the CoreDateTime is kept here.
    mHandle = nativeCreate((accessToken != null ? accessToken.getBytes(StandardCharsets.UTF_8) : null), (expirationDate != null ? expirationDate.getHandle() : 0), isSSLRequired);
  }

  public String getAccessToken() {
    // The bytes are decoded as UTF-8, and a null array from native code gives a null string.
    byte[] bytes = nativeGetAccessToken(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public CoreDateTime getExpirationDate() {
    // Each call builds a new wrapper over the date handle from native code, or returns null if
    // that handle is 0.
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetExpirationDate(getHandle()));
  }

  public boolean getIsSSLRequired() {
    return nativeGetIsSSLRequired(getHandle());
  }

  /**
   * Decided in native code, not by comparing getExpirationDate with the current time here.
   */
  public boolean isExpired() {
    return nativeIsExpired(getHandle());
  }

  /**
   * The value comes from native code and is not tied to Java's hashCode, which this class does not
   * override.
   */
  public long hash() {
    return nativeHash(getHandle());
  }

  /**
   * A zero handle gives null; otherwise the new wrapper takes over the handle.
   */
  public static CoreTokenInfo createCoreTokenInfoFromHandle(final long handle) {
    CoreTokenInfo result = null;
    if (handle != 0) {
      result = new CoreTokenInfo();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // The atomic flag ensures that only the first of dispose, close or the finalizer reaches
    // nativeDestroy.
    if (mDisposed.compareAndSet(false, true)) {
      if (mHandle != 0) {
        nativeDestroy(mHandle);
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Failures are printed to standard error, and super.finalize runs in the finally block
      // regardless.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreTokenInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public static native void nativeDestroy(long handle);
  private static native long nativeCreate(byte[] accessToken, long expirationDate, boolean isSSLRequired);
  private static native byte[] nativeGetAccessToken(long handle);
  private static native long nativeGetExpirationDate(long handle);
  private static native boolean nativeGetIsSSLRequired(long handle);
  private static native boolean nativeIsExpired(long handle);
  private static native long nativeHash(long handle);
}
