/*
 * Stand-in for the native runtime core: the natives of CoreOfflineMapSyncTask that make it and its
 * sync jobs. A task handle stands for the offline map object it was made with.
 */
package stubs.runtimecore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.sytenix.internal.jni.CoreOfflineMapSyncTask")
public class ShadowCoreOfflineMapSyncTask {
  // CoreJobType code
  static final int OFFLINE_MAP_SYNC_JOB = 7;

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

  /** A new job that holds the task and the parameters object. */
  @Implementation
  protected static long nativeSyncOfflineMap(long handle, long parameters) {
    ShadowCoreJob.JobState job = new ShadowCoreJob.JobState(OFFLINE_MAP_SYNC_JOB);
    job.task = NativeObjects.get(handle);
    job.parameters = NativeObjects.get(parameters);
    return NativeObjects.handleOf(job);
  }
}
