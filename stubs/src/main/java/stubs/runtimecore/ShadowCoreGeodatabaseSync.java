/*
 * Stand-in for the native runtime core: a geodatabase sync task, its sync parameters and sync
 * jobs. No feature service is asked: a task made for a service URL gives default parameters for a
 * geodatabase at once, and a sync job, once started, ends with no layer results (the geodatabase's
 * edits are already in its in-memory tables, see ShadowCoreFeatures).
 */
package stubs.runtimecore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import stubs.runtimecore.NativeObjects.Element;
import stubs.runtimecore.NativeObjects.ElementList;

public final class ShadowCoreGeodatabaseSync {
  // CoreElementType codes; CoreJobType code; CoreSyncDirection code
  static final int SYNCGEODATABASEPARAMETERS = 112, SYNCLAYEROPTION = 113, SYNCLAYERRESULT = 114, SYNCGEODATABASEJOB = 1,
      BIDIRECTIONAL = 3;

  private ShadowCoreGeodatabaseSync() {
  }

  public static final class Params {
    public boolean keepGeodatabaseDeltas;
    public boolean rollbackOnFailure = true;
    public int syncDirection = BIDIRECTIONAL;
    public final ElementList layerOptions = new ElementList(SYNCLAYEROPTION);
  }

  @Implements(className = "com.sytenix.internal.jni.CoreGeodatabaseSyncTask")
  public static class ShadowCoreGeodatabaseSyncTask {
    @Implementation protected static long nativeCreateWithValue(String url) { return NativeObjects.handleOf(new String[] {url}); }
    @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
    @Implementation protected static String nativeGetUrl(long handle) { return NativeObjects.<String[]>get(handle)[0]; }

    @Implementation
    protected static long nativeCreateDefaultSyncGeodatabaseParametersAsync(long handle, long geodatabase) {
      // The geodatabase handle is never read: the result is always a fresh Params, so sync runs
      // both ways, rolls back on failure, keeps no deltas and has no layer options, whatever
      // tables the geodatabase holds.
      return ShadowCoreTask.completed(new Element(SYNCGEODATABASEPARAMETERS, new Params()));
    }

    @Implementation
    protected static long nativeCreateDefaultSyncGeodatabaseParametersWithSyncDirectionAsync(long handle, long geodatabase, int syncDirection) {
      Params params = new Params();
      params.syncDirection = syncDirection;
      return ShadowCoreTask.completed(new Element(SYNCGEODATABASEPARAMETERS, params));
    }

    @Implementation
    protected static long nativeSyncGeodatabase(long handle, long parameters, long geodatabase) {
      ShadowCoreJob.JobState job = new ShadowCoreJob.JobState(SYNCGEODATABASEJOB);
      job.task = NativeObjects.get(handle);
      job.parameters = NativeObjects.get(parameters);
      // The job's work reads neither the parameters nor the geodatabase; it yields the same empty
      // list of layer results for any input.
      job.work = () -> new Element(ShadowCoreElement.ARRAY, new ElementList(SYNCLAYERRESULT));
      return NativeObjects.handleOf(job);
    }

    @Implementation
    protected static long nativeSyncGeodatabaseWithSyncDirection(long handle, int syncDirection, boolean rollbackOnFailure, long geodatabase) {
      Params params = new Params();
      params.syncDirection = syncDirection;
      params.rollbackOnFailure = rollbackOnFailure;
      return nativeSyncGeodatabase(handle, NativeObjects.handleOf(params), geodatabase);
    }
  }

  @Implements(className = "com.sytenix.internal.jni.CoreSyncGeodatabaseParameters")
  public static class ShadowCoreSyncGeodatabaseParameters {
    static Params params(long handle) {
      return NativeObjects.get(handle);
    }

    @Implementation protected static long nativeCreate() { return NativeObjects.handleOf(new Params()); }
    @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
    @Implementation protected static boolean nativeGetKeepGeodatabaseDeltas(long handle) { return params(handle).keepGeodatabaseDeltas; }
    @Implementation protected static void nativeSetKeepGeodatabaseDeltas(long handle, boolean value) { params(handle).keepGeodatabaseDeltas = value; }
    @Implementation protected static boolean nativeGetRollbackOnFailure(long handle) { return params(handle).rollbackOnFailure; }
    @Implementation protected static void nativeSetRollbackOnFailure(long handle, boolean value) { params(handle).rollbackOnFailure = value; }
    @Implementation protected static int nativeGetGeodatabaseSyncDirection(long handle) { return params(handle).syncDirection; }
    @Implementation protected static void nativeSetGeodatabaseSyncDirection(long handle, int value) { params(handle).syncDirection = value; }
    @Implementation protected static long nativeGetLayerOptions(long handle) { return NativeObjects.handleOf(params(handle).layerOptions); }
  }

  @Implements(className = "com.sytenix.internal.jni.CoreSyncGeodatabaseJob")
  public static class ShadowCoreSyncGeodatabaseJob {
    @Implementation protected static Long nativeGetInstanceId(long handle) { return NativeObjects.instanceId(handle); }
    @Implementation protected static long nativeGetResult(long handle) { return NativeObjects.handleOf(ShadowCoreJob.job(handle).result); }
  }
}
