/*
 * Wraps a native licence-info handle. The handle is built either from portal-info JSON through the
 * constructor or from serialized JSON through fromJSON, and toJSON serializes it back. Strings
 * cross the native boundary as UTF-8 byte arrays, and null is passed as a null array in both
 * directions. Disposal runs once through disposeInner, reached from close, dispose or finalize.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Licence information taken from a portal.
 */
public class CoreLicenseInfo implements Closeable, CoreJSONSerializable {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreLicenseInfo() {
  }

  public CoreLicenseInfo(final String portalInfoJson) {
    // A null portalInfoJson is sent as a null array, and the returned handle is stored with no
    // check for 0.
    mHandle = nativeCreate((portalInfoJson != null ? portalInfoJson.getBytes(StandardCharsets.UTF_8) : null));
  }

  public static CoreLicenseInfo fromJSON(final String json) {
    // Returns null when the native call yields a 0 handle, because createCoreLicenseInfoFromHandle
    // maps 0 to null.
    return CoreLicenseInfo.createCoreLicenseInfoFromHandle(nativeFromJSON((json != null ? json.getBytes(StandardCharsets.UTF_8) : null)));
  }

  @Override
  public String toJSON() {
    // The native result is decoded as UTF-8; a null array gives a null string, not an empty one.
    byte[] bytes = nativeToJSON(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  @Override
  public CoreDictionary getUnknownJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }

  @Override
  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }

  /**
   * Zero maps to null; otherwise the wrapper owns the handle and destroys it on dispose or
   * finalization.
   */
  public static CoreLicenseInfo createCoreLicenseInfoFromHandle(final long handle) {
    CoreLicenseInfo result = null;
    if (handle != 0) {
      result = new CoreLicenseInfo();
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
    // Only the first caller passes compareAndSet, so nativeDestroy sees each handle once, and
    // mHandle is then set to 0.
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
      // Disposal errors are printed to standard error rather than rethrown, and super.finalize
      // always runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLicenseInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public static native void nativeDestroy(long handle);
  private static native long nativeCreate(byte[] portalInfoJson);
  private static native long nativeFromJSON(byte[] json);
  private static native byte[] nativeToJSON(long handle);
  private static native long nativeGetUnknownJSON(long handle);
  private static native long nativeGetUnsupportedJSON(long handle);
}
