/*
 * Gives Java access to a native KML color style through a long handle. Color, color mode and style
 * type are read and written by native calls, with ints mapped to enums and color handles wrapped
 * as CoreColor. The instance id is fetched from native code once and cached.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLColorStyle implements Closeable, CoreInstanceId {

  static {
    // Runs at class initialization, before any native method here can be called.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Null until getInstanceId is first called; volatile so the cached value is visible across
   * threads.
   */
  private volatile Long mInstanceId;

  public CoreKMLColorStyle() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreKMLColorStyle createCoreKMLColorStyleFromHandle(final long handle) {
    CoreKMLColorStyle result = null;
    if (handle != 0) {
      result = new CoreKMLColorStyle();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public CoreColor getColor() {
    // A new CoreColor wrapper is built from the returned handle on each call.
    return CoreColor.createCoreColorFromHandle(nativeGetColor(getHandle()));
  }

  public void setColor(CoreColor color) {
    // A null color is sent to native code as handle zero.
    nativeSetColor(getHandle(), (color != null ? color.getHandle() : 0));
  }

  public CoreKMLColorMode getColorMode() {
    return CoreKMLColorMode.fromValue(nativeGetColorMode(getHandle()));
  }

  public void setColorMode(CoreKMLColorMode colorMode) {
    // colorMode must be non-null: getValue is called on it directly, so null throws
    // NullPointerException.
    nativeSetColorMode(getHandle(), colorMode.getValue());
  }

  public CoreKMLStyleType getObjectType() {
    return CoreKMLStyleType.fromValue(nativeGetObjectType(getHandle()));
  }

  private static native long nativeGetInstanceId(long handle);
  private static native long nativeGetColor(long handle);
  private static native void nativeSetColor(long handle, long color);
  private static native int nativeGetColorMode(long handle);
  private static native void nativeSetColorMode(long handle, int colorMode);
  private static native int nativeGetObjectType(long handle);
  public static native void nativeDestroy(long handle);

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
    // compareAndSet lets the native object be destroyed only once, even if dispose and the
    // finalizer race.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  /**
   * Exceptions are printed instead of rethrown, so super.finalize always runs.
   */
  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreKMLColorStyle.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
