/*
 * Stand-in for the native runtime core: the natives of CoreOfflineMapTask that make it and its
 * generate-offline-map jobs. A task handle stands for a TaskState that holds the online map or the
 * portal item it was made from.
 */
package stubs.runtimecore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.sytenix.internal.jni.CoreOfflineMapTask")
public class ShadowCoreOfflineMapTask {
  // CoreJobType code
  static final int GENERATE_OFFLINE_MAP_JOB = 5;

  public static final class TaskState {
    public Object onlineMap;
    public Object portalItem;
  }

  static TaskState task(long handle) {
    return NativeObjects.get(handle);
  }

  @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }

  @Implementation
  protected static long nativeCreateWithMap(long map) {
    TaskState task = new TaskState();
    task.onlineMap = NativeObjects.get(map);
    return NativeObjects.handleOf(task);
  }

  @Implementation
  protected static long nativeCreateWithPortalItem(long portalItem) {
    TaskState task = new TaskState();
    task.portalItem = NativeObjects.get(portalItem);
    return NativeObjects.handleOf(task);
  }

  @Implementation protected static long nativeGetOnlineMap(long handle) { return NativeObjects.handleOf(task(handle).onlineMap); }
  @Implementation protected static long nativeGetPortalItem(long handle) { return NativeObjects.handleOf(task(handle).portalItem); }

  /** A new job that holds the task, the parameters object and the download directory. */
  @Implementation
  protected static long nativeGenerateOfflineMap(long handle, long parameters, String downloadDirectoryPath) {
    ShadowCoreJob.JobState job = new ShadowCoreJob.JobState(GENERATE_OFFLINE_MAP_JOB);
    job.task = task(handle);
    job.parameters = NativeObjects.get(parameters);
    job.downloadDirectoryPath = downloadDirectoryPath;
    return NativeObjects.handleOf(job);
  }

  @Implementation
  protected static long nativeGenerateOfflineMapWithParametersDownloadDirectoryParameterOverrides(
      long handle, long parameters, String downloadDirectoryPath, long parameterOverrides) {
    return nativeGenerateOfflineMap(handle, parameters, downloadDirectoryPath);
  }
}
