/*
 * Stand-in for the native runtime core: the natives of CoreOfflineMapSyncTask that make it, check
 * for updates, and make its default parameters and sync jobs. A task handle stands for the offline
 * map object it was made with. No feature service is asked: whether it has updates is
 * indeterminate, and a sync job, once started, ends with a result without errors (the package's
 * edits are already in its tables).
 */
package stubs.runtimecore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.sytenix.internal.jni.CoreOfflineMapSyncTask")
public class ShadowCoreOfflineMapSyncTask {
  // CoreJobType code
  static final int OFFLINE_MAP_SYNC_JOB = 7;
  // CoreElementType codes; CoreOfflineUpdateAvailability code
  static final int OFFLINEMAPSYNCPARAMETERS = 193, OFFLINEMAPUPDATESINFO = 194, OFFLINEMAPSYNCLAYERRESULT = 152, INDETERMINATE = -1;

  /** What a check for updates finds, and what a sync job ends with. */
  public static final class UpdatesInfo {
    public int downloadAvailability = INDETERMINATE;
    public int uploadAvailability = INDETERMINATE;
  }

  public static final class SyncResult {
    public final NativeObjects.ElementMap layerResults = new NativeObjects.ElementMap(ShadowCoreGeoModel.LAYER, OFFLINEMAPSYNCLAYERRESULT);
    public final NativeObjects.ElementMap tableResults = new NativeObjects.ElementMap(ShadowCoreGeoModel.FEATURETABLE, OFFLINEMAPSYNCLAYERRESULT);
  }

  /** The task's map; a wrapper class, since the map object may be null. */
  public static final class SyncTaskState {
    public Object map;
  }

  @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }

  @Implementation
  protected static long nativeCreateWithMap(long map) {
    SyncTaskState task = new SyncTaskState();
    task.map = NativeObjects.get(map);
    return NativeObjects.handleOf(task);
  }

  @Implementation protected static long nativeGetMap(long handle) { return NativeObjects.handleOf(NativeObjects.<SyncTaskState>get(handle).map); }

  @Implementation protected static long nativeCheckForUpdatesAsync(long handle) { return ShadowCoreTask.completed(new NativeObjects.Element(OFFLINEMAPUPDATESINFO, new UpdatesInfo())); }

  @Implementation
  protected static long nativeCreateDefaultOfflineMapSyncParametersAsync(long handle) {
    return ShadowCoreTask.completed(new NativeObjects.Element(OFFLINEMAPSYNCPARAMETERS, new ShadowCoreOfflineMapSyncParameters.SyncParams()));
  }

  /** A new job that holds the task and the parameters object; started, it ends with a result without errors. */
  @Implementation
  protected static long nativeSyncOfflineMap(long handle, long parameters) {
    ShadowCoreJob.JobState job = new ShadowCoreJob.JobState(OFFLINE_MAP_SYNC_JOB);
    job.task = NativeObjects.get(handle);
    job.parameters = NativeObjects.get(parameters);
    job.work = SyncResult::new;
    return NativeObjects.handleOf(job);
  }

  @Implements(className = "com.sytenix.internal.jni.CoreOfflineMapUpdatesInfo")
  public static class ShadowCoreOfflineMapUpdatesInfo {
    @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
    @Implementation protected static int nativeGetDownloadAvailability(long handle) { return NativeObjects.<UpdatesInfo>get(handle).downloadAvailability; }
    @Implementation protected static int nativeGetUploadAvailability(long handle) { return NativeObjects.<UpdatesInfo>get(handle).uploadAvailability; }
    @Implementation protected static boolean nativeIsMobileMapPackageReopenRequired(long handle) { return false; }
    @Implementation protected static long nativeGetScheduledUpdatesDownloadSize(long handle) { return 0; }
  }

  @Implements(className = "com.sytenix.internal.jni.CoreOfflineMapSyncResult")
  public static class ShadowCoreOfflineMapSyncResult {
    @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
    @Implementation protected static boolean nativeGetHasErrors(long handle) { return false; }
    @Implementation protected static boolean nativeIsMobileMapPackageReopenRequired(long handle) { return false; }
    @Implementation protected static long nativeGetLayerResults(long handle) { return NativeObjects.handleOf(NativeObjects.<SyncResult>get(handle).layerResults); }
    @Implementation protected static long nativeGetTableResults(long handle) { return NativeObjects.handleOf(NativeObjects.<SyncResult>get(handle).tableResults); }
  }
}
