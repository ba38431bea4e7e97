/*
 * Exposes read-only metadata of a native geoprocessing task: text fields, an execution type mapped
 * from a native integer, and the parameter infos as an array wrapper. Each getter queries native
 * code anew through the handle, and nothing is cached on the Java side. The handle is adopted
 * through the factory, which yields null for zero, and is released once by close, dispose or
 * finalization.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native geoprocessing task info through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreGeoprocessingTaskInfo implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreGeoprocessingTaskInfo() {
  }

  /**
   * Adopts an existing native handle; a zero handle gives null rather than an empty wrapper.
   */
  public static CoreGeoprocessingTaskInfo createCoreGeoprocessingTaskInfoFromHandle(long handle) {
    CoreGeoprocessingTaskInfo result = null;
    if (handle != 0) {
      result = new CoreGeoprocessingTaskInfo();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public String getCategory() {
    return nativeGetCategory(getHandle());
  }

  public String getDescription() {
    return nativeGetDescription(getHandle());
  }

  public String getDisplayName() {
    return nativeGetDisplayName(getHandle());
  }

  public CoreGeoprocessingExecutionType getExecutionType() {
    return CoreGeoprocessingExecutionType.fromValue(nativeGetExecutionType(getHandle()));
  }

  public String getHelpURL() {
    return nativeGetHelpURL(getHandle());
  }

  public String getName() {
    return nativeGetName(getHandle());
  }

  public CoreArray getParameterInfos() {
    return CoreArray.createFromHandle(nativeGetParameterInfos(getHandle()));
  }

  public String getUrl() {
    return nativeGetUrl(getHandle());
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Only the first caller gets past compareAndSet. Zeroing mHandle afterwards makes later getter
    // calls pass 0 to native code instead of the freed handle.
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
      System.err.println("Error - exception thrown in finalizer of CoreGeoprocessingTaskInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetCategory(long handle);
  private static native String nativeGetDescription(long handle);
  private static native String nativeGetDisplayName(long handle);
  private static native String nativeGetHelpURL(long handle);
  private static native String nativeGetName(long handle);
  private static native String nativeGetUrl(long handle);
  private static native int nativeGetExecutionType(long handle);
  private static native long nativeGetParameterInfos(long handle);
  private static native void nativeDestroy(long handle);
}
