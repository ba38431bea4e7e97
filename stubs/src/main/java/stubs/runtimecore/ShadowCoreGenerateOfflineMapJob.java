/*
 * Stand-in for the native runtime core: the natives of CoreGenerateOfflineMapJob. The job is a
 * ShadowCoreJob.JobState made by the offline map task's stand-in; it has no result, since nothing
 * is downloaded.
 */
package stubs.runtimecore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.sytenix.internal.jni.CoreGenerateOfflineMapJob")
public class ShadowCoreGenerateOfflineMapJob {
  @Implementation protected static String nativeGetDownloadDirectoryPath(long handle) { return ShadowCoreJob.job(handle).downloadDirectoryPath; }
  @Implementation protected static long nativeGetParameters(long handle) { return NativeObjects.handleOf(ShadowCoreJob.job(handle).parameters); }
  @Implementation protected static long nativeGetTask(long handle) { return NativeObjects.handleOf(ShadowCoreJob.job(handle).task); }
  @Implementation protected static long nativeGetOnlineMap(long handle) { return ShadowCoreOfflineMapTask.nativeGetOnlineMap(NativeObjects.handleOf(ShadowCoreJob.job(handle).task)); }
  @Implementation protected static long nativeGetResult(long handle) { return 0; }
  @Implementation protected static Long nativeGetInstanceId(long handle) { return NativeObjects.instanceId(handle); }
}
