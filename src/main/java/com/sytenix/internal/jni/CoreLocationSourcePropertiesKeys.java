/*
 * Supplies key strings from native code through static getters that need no handle. On every call,
 * each getter decodes a fresh UTF-8 byte array into a new String. The instance side only carries a
 * handle from the factory, with once-only disposal through close, dispose or finalize. No getter
 * reads mHandle, so the keys can be read without creating an instance.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The keys of a location's additional source properties.
 */
public class CoreLocationSourcePropertiesKeys implements Closeable {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreLocationSourcePropertiesKeys() {
  }

  /**
   * Returns null if the native array is null. Nothing is cached, so each call costs a native call
   * and a decode.
   */
  public static String getFloor() {
    byte[] bytes = nativeGetFloor();
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public static String getFloorLevelId() {
    byte[] bytes = nativeGetFloorLevelId();
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public static String getPositionSource() {
    byte[] bytes = nativeGetPositionSource();
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public static String getSatelliteCount() {
    byte[] bytes = nativeGetSatelliteCount();
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public static String getTransmitterCount() {
    byte[] bytes = nativeGetTransmitterCount();
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  /**
   * Zero gives null; otherwise the wrapper owns the handle and passes it to nativeDestroy on
   * dispose or finalization.
   */
  public static CoreLocationSourcePropertiesKeys createCoreLocationSourcePropertiesKeysFromHandle(final long handle) {
    CoreLocationSourcePropertiesKeys result = null;
    if (handle != 0) {
      result = new CoreLocationSourcePropertiesKeys();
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
    // compareAndSet admits only the first disposer; mHandle becomes 0 even when it was already 0.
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
      // Exceptions during disposal are logged to standard error instead of escaping the finalizer,
      // and super.finalize still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLocationSourcePropertiesKeys.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public static native void nativeDestroy(long handle);
  private static native byte[] nativeGetFloor();
  private static native byte[] nativeGetFloorLevelId();
  private static native byte[] nativeGetPositionSource();
  private static native byte[] nativeGetSatelliteCount();
  private static native byte[] nativeGetTransmitterCount();
}
