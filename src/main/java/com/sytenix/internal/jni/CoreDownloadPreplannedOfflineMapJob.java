/*
 * Java side of a native download preplanned offline map job. The handle lives in the mHandle field
 * inherited from CoreJob, and each property is read by passing that handle to a static native
 * method. Instances come from the factory, which attaches an existing handle; this class never
 * creates a native job itself. Getters that return objects turn the returned handle back into a
 * wrapper through the target type's factory. dispose sets this class's disposed flag and then
 * defers to CoreJob's dispose.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native download preplanned offline map job through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreDownloadPreplannedOfflineMapJob extends CoreJob implements CoreInstanceId {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreDownloadPreplannedOfflineMapJob() {
  }

  /**
   * Returns null for handle 0; any other value, for example 42, yields a new job whose inherited
   * mHandle is 42.
   */
  public static CoreDownloadPreplannedOfflineMapJob createCoreDownloadPreplannedOfflineMapJobFromHandle(long handle) {
    CoreDownloadPreplannedOfflineMapJob result = null;
    if (handle != 0) {
      result = new CoreDownloadPreplannedOfflineMapJob();
      result.mHandle = handle;
    }
    return result;
  }

  public String getDownloadDirectoryPath() {
    return nativeGetDownloadDirectoryPath(getHandle());
  }

  public CoreMap getOnlineMap() {
    return CoreMap.createCoreMapFromHandle(nativeGetOnlineMap(getHandle()));
  }

  /**
   * Each call builds a new parameters wrapper from the returned handle, or returns null when
   * native code gives 0.
   */
  public CoreDownloadPreplannedOfflineMapParameters getParameters() {
    return CoreDownloadPreplannedOfflineMapParameters.createCoreDownloadPreplannedOfflineMapParametersFromHandle(nativeGetParameters(getHandle()));
  }

  public CoreDownloadPreplannedOfflineMapResult getResult() {
    return CoreDownloadPreplannedOfflineMapResult.createCoreDownloadPreplannedOfflineMapResultFromHandle(nativeGetResult(getHandle()));
  }

  public CoreOfflineMapTask getTask() {
    return CoreOfflineMapTask.createCoreOfflineMapTaskFromHandle(nativeGetTask(getHandle()));
  }

  @Override
  public java.lang.Long getInstanceId() {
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
      System.err.println("Error - exception thrown in finalizer of CoreDownloadPreplannedOfflineMapJob.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetDownloadDirectoryPath(long handle);
  private static native java.lang.Long nativeGetInstanceId(long handle);
  private static native long nativeGetOnlineMap(long handle);
  private static native long nativeGetParameters(long handle);
  private static native long nativeGetResult(long handle);
  private static native long nativeGetTask(long handle);
}
