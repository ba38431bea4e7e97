/*
 * Wraps a native generate-geodatabase job on top of CoreJob, adding access to the geodatabase it
 * produces and to the native instance id. The factory adopts a non-zero handle by setting the
 * inherited mHandle. dispose runs this class's once-only step before CoreJob's dispose.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native generate geodatabase job through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreGenerateGeodatabaseJob extends CoreJob implements CoreInstanceId {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreGenerateGeodatabaseJob() {
  }

  public static CoreGenerateGeodatabaseJob createCoreGenerateGeodatabaseJobFromHandle(long handle) {
    CoreGenerateGeodatabaseJob result = null;
    if (handle != 0) {
      result = new CoreGenerateGeodatabaseJob();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreGeodatabase getResult() {
    // Each call wraps the native result handle anew through CoreGeodatabase's factory.
    return CoreGeodatabase.createCoreGeodatabaseFromHandle(nativeGetResult(getHandle()));
  }

  @Override
  public java.lang.Long getInstanceId() {
    // Unlike the floor wrappers, the id is not cached here and is requested from native code on
    // every call.
    return nativeGetInstanceId(getHandle());
  }

  public void dispose() {
    disposeInner();
    super.dispose();
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGenerateGeodatabaseJob.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native java.lang.Long nativeGetInstanceId(long handle);
  private static native long nativeGetResult(long handle);
}
