/*
 * Gives Java access to a native job through a long handle, with accessors for its status,
 * progress, error, messages and server job id, and calls that start, pause, cancel or check it.
 * createFromHandle and fromJSON read the native object type and return the matching CoreJob
 * subclass wrapper, so callers get the specific job type without naming it. cancelAsync and
 * checkStatusAsync hand back CoreTask wrappers built from the returned handles. The handle stays
 * nonzero until disposeInner destroys the native object.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native job through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreJob implements Closeable {
  static {
    // Runs at class initialization, before any native method of this class can be called.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreJob() {
  }

  /**
   * Always builds a plain CoreJob whatever the native type; createFromHandle is the variant that
   * picks a subclass.
   */
  public static CoreJob createCoreJobFromHandle(long handle) {
    CoreJob result = null;
    if (handle != 0) {
      result = new CoreJob();
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * Zero gives null. Otherwise the type code from nativeGetObjectType selects the subclass
   * factory: a geoprocessing job type yields a CoreGeoprocessingJob, and any type without a case
   * here falls back to a plain CoreJob. Each branch adopts the same handle, so the returned
   * wrapper owns it.
   */
  public static CoreJob createFromHandle(long handle) {
    CoreJob result = null;
    if (handle != 0) {
      CoreJobType type = CoreJobType.fromValue(nativeGetObjectType(handle));
      switch (type) {
        case ESTIMATETILECACHESIZEJOB:
          result = CoreEstimateTileCacheSizeJob.createCoreEstimateTileCacheSizeJobFromHandle(handle);
          break;
        case EXPORTTILECACHEJOB:
          result = CoreExportTileCacheJob.createCoreExportTileCacheJobFromHandle(handle);
          break;
        case DOWNLOADPREPLANNEDOFFLINEMAPJOB:
          result = CoreDownloadPreplannedOfflineMapJob.createCoreDownloadPreplannedOfflineMapJobFromHandle(handle);
          break;
        case GENERATEOFFLINEMAPJOB:
          result = CoreGenerateOfflineMapJob.createCoreGenerateOfflineMapJobFromHandle(handle);
          break;
        case OFFLINEMAPSYNCJOB:
          result = CoreOfflineMapSyncJob.createCoreOfflineMapSyncJobFromHandle(handle);
          break;
        case GEOPROCESSINGJOB:
          result = CoreGeoprocessingJob.createCoreGeoprocessingJobFromHandle(handle);
          break;
        case GENERATEGEODATABASEJOB:
          result = CoreGenerateGeodatabaseJob.createCoreGenerateGeodatabaseJobFromHandle(handle);
          break;
        case SYNCGEODATABASEJOB:
          result = CoreSyncGeodatabaseJob.createCoreSyncGeodatabaseJobFromHandle(handle);
          break;
        case EXPORTVECTORTILESJOB:
          result = CoreExportVectorTilesJob.createCoreExportVectorTilesJobFromHandle(handle);
          break;
        default:
          result = CoreJob.createCoreJobFromHandle(handle);
          break;
      }
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreError getError() {
    return CoreError.createCoreErrorFromHandle(nativeGetError(getHandle()));
  }

  public CoreArray getMessages() {
    return CoreArray.createFromHandle(nativeGetMessages(getHandle()));
  }

  public CoreJobType getObjectType() {
    return CoreJobType.fromValue(nativeGetObjectType(getHandle()));
  }

  public int getProgress() {
    return nativeGetProgress(getHandle());
  }

  public String getServerJobId() {
    return nativeGetServerJobId(getHandle());
  }

  public CoreJobStatus getStatus() {
    return CoreJobStatus.fromValue(nativeGetStatus(getHandle()));
  }

  /**
   * Each call returns a new CoreTask wrapper around the handle native code returns.
   */
  public CoreTask cancelAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeCancelAsync(getHandle()));
  }

  public CoreTask checkStatusAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeCheckStatusAsync(getHandle()));
  }

  public boolean pause() {
    return nativePause(getHandle());
  }

  public boolean start() {
    return nativeStart(getHandle());
  }

  public String toJSON() {
    return nativeToJSON(getHandle());
  }

  /**
   * Goes through createFromHandle, so the result has the subclass for its type, and a zero handle
   * from native parsing gives null.
   */
  public static CoreJob fromJSON(String json) {
    return CoreJob.createFromHandle(nativeFromJSON(json));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  /**
   * After the first call mHandle is zero, so accessors called later pass zero to native code.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  /**
   * Exceptions are printed and not rethrown, and super.finalize runs in every case.
   */
  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreJob.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetServerJobId(long handle);
  private static native String nativeToJSON(long handle);
  private static native boolean nativePause(long handle);
  private static native boolean nativeStart(long handle);
  private static native int nativeGetObjectType(long handle);
  private static native int nativeGetProgress(long handle);
  private static native int nativeGetStatus(long handle);
  private static native long nativeCancelAsync(long handle);
  private static native long nativeCheckStatusAsync(long handle);
  private static native long nativeFromJSON(String json);
  private static native long nativeGetError(long handle);
  private static native long nativeGetMessages(long handle);
  private static native void nativeDestroy(long handle);
}
