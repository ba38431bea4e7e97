/*
 * Exposes read-only time settings of a native layer: field names, a live-data flag, an interval, a
 * time extent and a time reference. Instances come only from createCoreLayerTimeInfoFromHandle,
 * since no constructor here creates a native object. Native code returns the string fields as Java
 * strings directly. The interval, extent and reference come back as native handles and are wrapped
 * by their own types' factories.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native layer time info through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreLayerTimeInfo implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Makes a wrapper with mHandle at 0; the factory sets the handle afterwards.
   */
  public CoreLayerTimeInfo() {
  }

  /**
   * A zero handle gives null. Any other value becomes owned by the new wrapper and is destroyed
   * with it.
   */
  public static CoreLayerTimeInfo createCoreLayerTimeInfoFromHandle(long handle) {
    CoreLayerTimeInfo result = null;
    if (handle != 0) {
      result = new CoreLayerTimeInfo();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public String getEndTimeField() {
    return nativeGetEndTimeField(getHandle());
  }

  public boolean getHasLiveData() {
    return nativeGetHasLiveData(getHandle());
  }

  public CoreTimeValue getInterval() {
    return CoreTimeValue.createCoreTimeValueFromHandle(nativeGetInterval(getHandle()));
  }

  public String getStartTimeField() {
    return nativeGetStartTimeField(getHandle());
  }

  public CoreTimeExtent getTimeExtent() {
    return CoreTimeExtent.createCoreTimeExtentFromHandle(nativeGetTimeExtent(getHandle()));
  }

  public CoreTimeReference getTimeReference() {
    return CoreTimeReference.createCoreTimeReferenceFromHandle(nativeGetTimeReference(getHandle()));
  }

  public String getTrackIdField() {
    return nativeGetTrackIdField(getHandle());
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Example: close is called, and later finalize runs. close flips the flag from false to true
    // and destroys the handle. finalize's compareAndSet then fails, so the handle is not destroyed
    // twice.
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
      System.err.println("Error - exception thrown in finalizer of CoreLayerTimeInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetEndTimeField(long handle);
  private static native String nativeGetStartTimeField(long handle);
  private static native String nativeGetTrackIdField(long handle);
  private static native boolean nativeGetHasLiveData(long handle);
  private static native long nativeGetInterval(long handle);
  private static native long nativeGetTimeExtent(long handle);
  private static native long nativeGetTimeReference(long handle);
  /**
   * This is private here, unlike the public nativeDestroy in the other wrappers, so only
   * disposeInner can release the handle.
   */
  private static native void nativeDestroy(long handle);
}
