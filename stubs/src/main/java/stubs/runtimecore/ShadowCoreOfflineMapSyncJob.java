/*
 * Stand-in for the native runtime core: the natives of CoreOfflineMapSyncJob. The job is a
 * ShadowCoreJob.JobState made by the sync task's stand-in; its result is the task stand-in's
 * SyncResult once it has run.
 */
package stubs.runtimecore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.sytenix.internal.jni.CoreOfflineMapSyncJob")
public class ShadowCoreOfflineMapSyncJob {
  @Implementation protected static long nativeGetParameters(long handle) { return NativeObjects.handleOf(ShadowCoreJob.job(handle).parameters); }
  @Implementation protected static long nativeGetResult(long handle) { return NativeObjects.handleOf(ShadowCoreJob.job(handle).result); }
  @Implementation protected static Long nativeGetInstanceId(long handle) { return NativeObjects.instanceId(handle); }
}
