/*
 * Holds two scale values, read and written as min and max scale, in a native object reached
 * through a long handle; every getter and setter crosses to native code, so the wrapper keeps no
 * copy of them. The object is freed once on dispose, close or finalization.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSymbolReferenceProperties implements Closeable, CoreInstanceId {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private volatile Long mInstanceId;

  public CoreSymbolReferenceProperties() {
  }

  public CoreSymbolReferenceProperties(double value, double value2) {
    // value and value2 go to nativeCreate unchanged and in that order.
    mHandle = nativeCreate(value, value2);
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreSymbolReferenceProperties createCoreSymbolReferencePropertiesFromHandle(final long handle) {
    CoreSymbolReferenceProperties result = null;
    if (handle != 0) {
      result = new CoreSymbolReferenceProperties();
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * Cached after the first native lookup.
   */
  @Override
  public Long getInstanceId() {
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public double getMaxScale() {
    return nativeGetMaxScale(getHandle());
  }

  public void setMaxScale(double maxScale) {
    // No range check is made here, so any double is handed to native code as given.
    nativeSetMaxScale(getHandle(), maxScale);
  }

  public double getMinScale() {
    return nativeGetMinScale(getHandle());
  }

  public void setMinScale(double minScale) {
    nativeSetMinScale(getHandle(), minScale);
  }

  private static native long nativeCreate(double value, double value2);
  private static native long nativeGetInstanceId(long handle);
  private static native double nativeGetMaxScale(long handle);
  private static native void nativeSetMaxScale(long handle, double maxScale);
  private static native double nativeGetMinScale(long handle);
  private static native void nativeSetMinScale(long handle, double minScale);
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
      // A wrapper from the no-argument constructor holds zero and skips the native destroy.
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
      // Errors while finalizing are logged to standard error instead of being rethrown.
      System.err.println("Error - exception thrown in finalizer of CoreSymbolReferenceProperties.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
