package com.sytenix.internal.jni;



/**
 * A data source that snaps the locations of another source to a tracked route.
 */
public class CoreRouteTrackerLocationDataSource extends CoreLocationDataSource {


  /** Used by the FromHandle factory, which owns the given handle. */
  private CoreRouteTrackerLocationDataSource(final long handle) {
    super(handle);
  }

  public CoreRouteTrackerLocationDataSource(final CoreRouteTracker routeTracker, final CoreLocationDataSource locationDataSource) {
    mHandle = nativeCreate((routeTracker != null ? routeTracker.getHandle() : 0), (locationDataSource != null ? locationDataSource.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreRouteTrackerLocationDataSource createCoreRouteTrackerLocationDataSourceFromHandle(final long handle) {
    CoreRouteTrackerLocationDataSource result = null;
    if (handle != 0) {
      result = new CoreRouteTrackerLocationDataSource(handle);
    }
    return result;
  }

  private static native long nativeCreate(long routeTracker, long locationDataSource);
}
