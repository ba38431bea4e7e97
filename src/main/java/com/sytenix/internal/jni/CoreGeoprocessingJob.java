/*
 * Extends CoreJob with access to a geoprocessing job's parameters, result and instance id. Each
 * getter fetches a native handle from the job and wraps it in a new parameters or result object.
 * The job itself is adopted from an existing handle through the static factory, and its dispose
 * and finalize run this class's one-shot flag before deferring to CoreJob.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native geoprocessing job through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreGeoprocessingJob extends CoreJob implements CoreInstanceId {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Leaves the handle unset; the factory assigns the inherited mHandle after construction.
   */
  public CoreGeoprocessingJob() {
  }

  public static CoreGeoprocessingJob createCoreGeoprocessingJobFromHandle(long handle) {
    CoreGeoprocessingJob result = null;
    // No wrapper is built for handle 0; the caller gets null.
    if (handle != 0) {
      result = new CoreGeoprocessingJob();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreGeoprocessingParameters getParameters() {
    // The returned CoreGeoprocessingParameters destroys its own handle when disposed, separately
    // from this job.
    return CoreGeoprocessingParameters.createCoreGeoprocessingParametersFromHandle(nativeGetParameters(getHandle()));
  }

  public CoreGeoprocessingResult getResult() {
    return CoreGeoprocessingResult.createCoreGeoprocessingResultFromHandle(nativeGetResult(getHandle()));
  }

  @Override
  public java.lang.Long getInstanceId() {
    // The native side returns a boxed Long, which this override passes on unchanged.
    return nativeGetInstanceId(getHandle());
  }

  public void dispose() {
    disposeInner();
    // CoreJob's dispose runs after this class's step.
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
      System.err.println("Error - exception thrown in finalizer of CoreGeoprocessingJob.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native java.lang.Long nativeGetInstanceId(long handle);
  private static native long nativeGetParameters(long handle);
  private static native long nativeGetResult(long handle);
}
