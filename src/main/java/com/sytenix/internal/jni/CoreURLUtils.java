/*
 * Static URL helpers that hand a string to native code and return its answer. Each URL is sent as
 * UTF-8 bytes, a null URL is sent as a null array, and returned byte arrays are decoded as UTF-8,
 * with null staying null. The helpers need no instance. The handle field, factory and once-only
 * disposal follow the same pattern as the other wrappers in this package.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * URL helpers of the native core.
 */
public class CoreURLUtils implements Closeable {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreURLUtils() {
  }

  /**
   * Encodes the URL as UTF-8, calls native code and decodes the reply; a null reply gives null.
   */
  public static String convertToHTTPS(final String url) {
    byte[] bytes = nativeConvertToHTTPS((url != null ? url.getBytes(StandardCharsets.UTF_8) : null));
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  /**
   * Same encode, call and decode path as convertToHTTPS, returning what native code gives for the
   * server context.
   */
  public static String getServerContext(final String url) {
    byte[] bytes = nativeGetServerContext((url != null ? url.getBytes(StandardCharsets.UTF_8) : null));
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public static String getServerInfoURL(final String url) {
    byte[] bytes = nativeGetServerInfoURL((url != null ? url.getBytes(StandardCharsets.UTF_8) : null));
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  /**
   * Returns only a boolean, so no decoding is needed; a null URL reaches native code as a null
   * array.
   */
  public static boolean isHTTP(final String url) {
    return nativeIsHTTP((url != null ? url.getBytes(StandardCharsets.UTF_8) : null));
  }

  public static boolean isHTTPS(final String url) {
    return nativeIsHTTPS((url != null ? url.getBytes(StandardCharsets.UTF_8) : null));
  }

  /**
   * The normalization rules live in native code; this method only converts between String and
   * UTF-8 bytes.
   */
  public static String normalize(final String url) {
    byte[] bytes = nativeNormalize((url != null ? url.getBytes(StandardCharsets.UTF_8) : null));
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  /**
   * Nothing here creates a handle itself; the factory wraps a non-zero handle and returns null for
   * 0.
   */
  public static CoreURLUtils createCoreURLUtilsFromHandle(final long handle) {
    CoreURLUtils result = null;
    if (handle != 0) {
      result = new CoreURLUtils();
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
    // The native object is destroyed on the first call only, and mHandle is then set to 0.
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
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreURLUtils.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public static native void nativeDestroy(long handle);
  private static native byte[] nativeConvertToHTTPS(byte[] url);
  private static native byte[] nativeGetServerContext(byte[] url);
  private static native byte[] nativeGetServerInfoURL(byte[] url);
  private static native boolean nativeIsHTTP(byte[] url);
  private static native boolean nativeIsHTTPS(byte[] url);
  private static native byte[] nativeNormalize(byte[] url);
}
