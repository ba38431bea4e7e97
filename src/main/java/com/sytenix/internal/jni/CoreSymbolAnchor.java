/*
 * Wraps a native symbol anchor: the three-argument constructor creates it from x, y and a
 * placement mode, and the getters read those values back from native code on each call rather than
 * caching them. Dispose, close and finalization free the native object once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSymbolAnchor implements Closeable, CoreInstanceId {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private volatile Long mInstanceId;

  public CoreSymbolAnchor() {
  }

  public CoreSymbolAnchor(double x, double y, CoreSymbolAnchorPlacementMode symbolAnchorPlacementMode) {
    // The placement mode must be non-null, since its getValue result is what crosses to native
    // code as an int.
    mHandle = nativeCreate(x, y, symbolAnchorPlacementMode.getValue());
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreSymbolAnchor createCoreSymbolAnchorFromHandle(final long handle) {
    CoreSymbolAnchor result = null;
    if (handle != 0) {
      result = new CoreSymbolAnchor();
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

  public CoreSymbolAnchorPlacementMode getPlacementMode() {
    // The int from native code is mapped back to the enum through fromValue on every call.
    return CoreSymbolAnchorPlacementMode.fromValue(nativeGetPlacementMode(getHandle()));
  }

  public double getX() {
    // No Java field holds x or y; every call reads the native object, so a disposed wrapper passes
    // handle zero.
    return nativeGetX(getHandle());
  }

  public double getY() {
    return nativeGetY(getHandle());
  }

  private static native long nativeCreate(double x, double y, int symbolAnchorPlacementMode);
  private static native long nativeGetInstanceId(long handle);
  private static native int nativeGetPlacementMode(long handle);
  private static native double nativeGetX(long handle);
  private static native double nativeGetY(long handle);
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

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      // Finalizer errors go to standard error with a stack trace and do not stop super.finalize.
      System.err.println("Error - exception thrown in finalizer of CoreSymbolAnchor.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
