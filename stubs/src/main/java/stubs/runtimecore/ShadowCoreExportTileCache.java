/*
 * Stand-in for the native runtime core: an export tile cache task and its size estimate. No tile
 * service is asked: a task loads at once, and its service (standing for a tiled basemap service,
 * which allows export) uses the standard Web Mercator tiling scheme of 256-pixel tiles. The
 * default parameters take the levels whose scales lie between the given min and max scale; the
 * estimate counts the tiles of those levels that cover the area of interest's extent, at
 * AVERAGE_TILE_BYTES each.
 */
package stubs.runtimecore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import stubs.runtimecore.GeometryObjects.Shape;
import stubs.runtimecore.NativeObjects.Element;
import stubs.runtimecore.NativeObjects.ElementList;

public final class ShadowCoreExportTileCache {
  // CoreElementType code of export tile cache parameters; CoreJobType code of a size estimate
  static final int EXPORTTILECACHEPARAMETERS = 30, INT32 = 62, ESTIMATETILECACHESIZEJOB = 3;
  /** The bytes of an average compressed 256-pixel tile. */
  static final long AVERAGE_TILE_BYTES = 16384;
  static final int LEVELS = 24;

  private ShadowCoreExportTileCache() {
  }

  public static final class TaskState extends ShadowCorePortalItems.LoadState {
    public String url;
  }

  public static final class Params {
    public Object areaOfInterest;
    public float compressionQuality = 90;
    public final ElementList levelIds = new ElementList(INT32);
  }

  public static final class SizeResult {
    public final long tileCount;
    public final long fileSize;

    SizeResult(long tileCount) {
      this.tileCount = tileCount;
      this.fileSize = tileCount * AVERAGE_TILE_BYTES;
    }
  }

  /** The tiles of the given levels that cover the extent of the area. */
  static long tileCount(Shape area, ElementList levels) {
    Shape extent = area == null ? null : GeometryObjects.extent(area);
    if (extent == null) {
      return 0;
    }
    double[] min = ShadowCoreGeoView.webMercator(extent.vertices.get(0), extent.spatialReference);
    double[] max = ShadowCoreGeoView.webMercator(extent.vertices.get(1), extent.spatialReference);
    double origin = Math.PI * ShadowCoreGeoView.EARTH_RADIUS;
    long count = 0;
    for (Element level : levels.items) {
      double span = 2 * origin / Math.pow(2, ((Number) level.value).intValue());
      long columns = (long) Math.floor((max[0] + origin) / span) - (long) Math.floor((min[0] + origin) / span) + 1;
      long rows = (long) Math.floor((origin - min[1]) / span) - (long) Math.floor((origin - max[1]) / span) + 1;
      count += columns * rows;
    }
    return count;
  }

  @Implements(className = "com.sytenix.internal.jni.CoreExportTileCacheTask")
  public static class ShadowCoreExportTileCacheTask {
    static TaskState task(long handle) {
      return NativeObjects.get(handle);
    }

    @Implementation protected static long nativeCreateWithValue(String url) { TaskState t = new TaskState(); t.url = url; return NativeObjects.handleOf(t); }
    @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
    @Implementation protected static String nativeGetUrl(long handle) { return task(handle).url; }
    @Implementation protected static int nativeGetLoadStatus(long handle) { return task(handle).loadStatus; }
    @Implementation protected static long nativeGetLoadError(long handle) { return NativeObjects.handleOf(task(handle).error); }
    @Implementation protected static void nativeLoad(long handle) { task(handle).finish(null); }
    @Implementation protected static void nativeRetryLoad(long handle) { task(handle).finish(null); }
    /**
     * Does nothing, because a load here always ends inside the nativeLoad call, so there is never
     * a load in progress to cancel; the library's task loads by asking its service.
     */
    @Implementation protected static void nativeCancelLoad(long handle) { }
    @Implementation protected static long nativeSetDoneLoadingCallback(long handle, Object callback) { return task(handle).doneLoadingListener.add(callback); }
    @Implementation protected static void nativeDestroyDoneLoadingCallback(long handle, long callbackHandle) { task(handle).doneLoadingListener.remove(callbackHandle); }
    @Implementation protected static long nativeSetLoadStatusChangedCallback(long handle, Object callback) { return task(handle).loadStatusChangedListener.add(callback); }
    @Implementation protected static void nativeDestroyLoadStatusChangedCallback(long handle, long callbackHandle) { task(handle).loadStatusChangedListener.remove(callbackHandle); }
    /** The service's info: only a loaded task has it. */
    @Implementation protected static long nativeGetMapServiceInfo(long handle) { return task(handle).loadStatus == ShadowCorePortalItems.LOADED ? NativeObjects.handleOf(task(handle)) : 0; }

    @Implementation
    protected static long nativeCreateDefaultExportTileCacheParametersAsync(long handle, long geometry, double minScale, double maxScale) {
      Params params = new Params();
      params.areaOfInterest = NativeObjects.get(geometry);
      for (int level = 0; level < LEVELS; level++) {
        // Level 0 of the Web Mercator tiling scheme shows the whole world; each level halves its scale.
        double scale = ShadowCoreGeoView.WORLD_SCALE / Math.pow(2, level);
        if (scale <= minScale && scale >= maxScale) {
          params.levelIds.items.add(new Element(INT32, level));
        }
      }
      return ShadowCoreTask.completed(new Element(EXPORTTILECACHEPARAMETERS, params));
    }

    @Implementation
    protected static long nativeEstimateTileCacheSize(long handle, long parameters) {
      Params params = NativeObjects.get(parameters);
      ShadowCoreJob.JobState job = new ShadowCoreJob.JobState(ESTIMATETILECACHESIZEJOB);
      job.parameters = params;
      job.work = () -> new SizeResult(tileCount((Shape) params.areaOfInterest, params.levelIds));
      return NativeObjects.handleOf(job);
    }
  }

  /** The service info of a task (the task's state stands for it): a tiled service that allows export. */
  @Implements(className = "com.sytenix.internal.jni.CoreArcGISMapServiceInfo")
  public static class ShadowCoreArcGISMapServiceInfo {
    @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
    @Implementation protected static boolean nativeGetExportTilesAllowed(long handle) { return true; }
    @Implementation protected static boolean nativeGetSingleFusedMapCache(long handle) { return true; }
    @Implementation protected static String nativeGetUrl(long handle) { return NativeObjects.<TaskState>get(handle).url; }
  }

  @Implements(className = "com.sytenix.internal.jni.CoreExportTileCacheParameters")
  public static class ShadowCoreExportTileCacheParameters {
    static Params params(long handle) {
      return NativeObjects.get(handle);
    }

    @Implementation protected static long nativeCreate() { return NativeObjects.handleOf(new Params()); }
    @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
    @Implementation protected static Long nativeGetInstanceId(long handle) { return NativeObjects.instanceId(handle); }
    @Implementation protected static long nativeClone(long handle) { return NativeObjects.handleOf(params(handle)); }
    @Implementation protected static long nativeGetAreaOfInterest(long handle) { return NativeObjects.handleOf(params(handle).areaOfInterest); }
    @Implementation protected static void nativeSetAreaOfInterest(long handle, long geometry) { params(handle).areaOfInterest = NativeObjects.get(geometry); }
    @Implementation protected static float nativeGetCompressionQuality(long handle) { return params(handle).compressionQuality; }
    @Implementation protected static void nativeSetCompressionQuality(long handle, float value) { params(handle).compressionQuality = value; }
    @Implementation protected static long nativeGetLevelIds(long handle) { return NativeObjects.handleOf(params(handle).levelIds); }
  }

  @Implements(className = "com.sytenix.internal.jni.CoreEstimateTileCacheSizeJob")
  public static class ShadowCoreEstimateTileCacheSizeJob {
    @Implementation protected static Long nativeGetInstanceId(long handle) { return NativeObjects.instanceId(handle); }
    @Implementation protected static long nativeGetResult(long handle) { return NativeObjects.handleOf(ShadowCoreJob.job(handle).result); }
  }

  @Implements(className = "com.sytenix.internal.jni.CoreEstimateTileCacheSizeResult")
  public static class ShadowCoreEstimateTileCacheSizeResult {
    @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
    @Implementation protected static long nativeGetFileSize(long handle) { return NativeObjects.<SizeResult>get(handle).fileSize; }
    @Implementation protected static long nativeGetTileCount(long handle) { return NativeObjects.<SizeResult>get(handle).tileCount; }
  }
}
