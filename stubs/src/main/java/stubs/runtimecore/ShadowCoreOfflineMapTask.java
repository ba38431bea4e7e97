/*
 * Stand-in for the native runtime core: the natives of CoreOfflineMapTask that make it, its
 * default parameters and overrides, and its generate-offline-map jobs. A task handle stands for a
 * TaskState that holds the online map or the portal item it was made from. A job, once started,
 * writes the online map's layers as a downloaded package (ShadowCoreFeatures.writePackage) into its
 * download directory.
 */
package stubs.runtimecore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.sytenix.internal.jni.CoreOfflineMapTask")
public class ShadowCoreOfflineMapTask {
  // CoreJobType code
  static final int GENERATE_OFFLINE_MAP_JOB = 5;
  // CoreElementType codes
  static final int GENERATEOFFLINEMAPPARAMETERS = 143, GENERATEOFFLINEMAPPARAMETEROVERRIDES = 184;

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

  /** Parameters for the area and scales, as nativeCreateWithGeometryArg1Arg2 makes them. */
  @Implementation
  protected static long nativeCreateDefaultGenerateOfflineMapParametersWithAreaOfInterestMinScaleMaxScaleAsync(
      long handle, long geometry, double minScale, double maxScale) {
    long params = ShadowCoreGenerateOfflineMapParameters.nativeCreateWithGeometryArg1Arg2(geometry, minScale, maxScale);
    return ShadowCoreTask.completed(new NativeObjects.Element(GENERATEOFFLINEMAPPARAMETERS, NativeObjects.get(params)));
  }

  /** Overrides that change nothing: they hold the parameters they were made for. */
  @Implementation
  protected static long nativeCreateGenerateOfflineMapParameterOverridesAsync(long handle, long parameters) {
    return ShadowCoreTask.completed(new NativeObjects.Element(GENERATEOFFLINEMAPPARAMETEROVERRIDES,
        new Object[] {NativeObjects.get(parameters)}));
  }

  /** A new job that holds the task, the parameters object and the download directory, and writes the package when started. */
  @Implementation
  protected static long nativeGenerateOfflineMap(long handle, long parameters, String downloadDirectoryPath) {
    ShadowCoreJob.JobState job = new ShadowCoreJob.JobState(GENERATE_OFFLINE_MAP_JOB);
    TaskState task = task(handle);
    ShadowCoreGenerateOfflineMapParameters.OfflineMapParams params = NativeObjects.get(parameters);
    job.task = task;
    job.parameters = params;
    job.downloadDirectoryPath = downloadDirectoryPath;
    job.work = () -> {
      ShadowCoreFeatures.writePackage((ShadowCoreGeoModel.ModelState) task.onlineMap,
          (GeometryObjects.Shape) params.areaOfInterest, downloadDirectoryPath);
      return null;
    };
    return NativeObjects.handleOf(job);
  }

  @Implementation
  protected static long nativeGenerateOfflineMapWithParametersDownloadDirectoryParameterOverrides(
      long handle, long parameters, String downloadDirectoryPath, long parameterOverrides) {
    return nativeGenerateOfflineMap(handle, parameters, downloadDirectoryPath);
  }
}
