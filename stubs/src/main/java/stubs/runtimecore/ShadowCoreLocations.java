/*
 * Stand-in for the native runtime core: locations, location data sources and a map view's
 * location display. A data source's start and stop go to its platform side (the Java data source's
 * onStart/onStop, e.g. the system data source over Android's LocationManager) and their tasks
 * complete when that side reports back (handleStart/handleStop). Each location the platform side
 * gives goes to the data source's listener and to the displays that show it; a display whose
 * auto-pan mode is not Off centers its map view on the location.
 */
package stubs.runtimecore;

import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import stubs.runtimecore.GeometryObjects.Shape;
import stubs.runtimecore.NativeObjects.Element;

/**
 * Three kinds of state meet here: a LocationState per location handle, a SourceState per data
 * source and a DisplayState per location display, and nativeSetDataSource moves a display from its
 * old source's display list to the new one. Every callback setter of a source or display stores
 * its argument as that state's single owner, so the last one set receives all of that state's
 * events. Each status change goes to the source's owner as its code and to each attached display
 * as whether the source is now started. Starting a source that is already started, or stopping one
 * that is not started, returns an already completed task. Otherwise the pending task is kept until
 * handleStart or handleStop completes it; a start failure completes it with an error and leaves
 * the source in FailedToStart. Displays are shown the location after a successful start, on each
 * update, and when auto-pan is set while the source is started.
 */
public final class ShadowCoreLocations {
  // CoreLocationDataSourceStatus codes; CoreLocationDisplayAutoPanMode code of Off
  static final int STOPPED = 0, STARTING = 1, STARTED = 2, STOPPING = 3, FAILEDTOSTART = 4, OFF = 0;

  private ShadowCoreLocations() {
  }

  public static final class LocationState {
    public Object timestamp;
    public Object position;
    public double horizontalAccuracy, verticalAccuracy, velocity, course;
    public boolean lastKnown;
    public Object additionalSourceProperties;
  }

  /** A data source; owner is the Java data source, which takes the callbacks. */
  public static final class SourceState {
    public int status = STOPPED;
    public Object owner;
    public ShadowCoreTask.TaskState startTask;
    public ShadowCoreTask.TaskState stopTask;
    public Object failure;
    public Object error;
    public LocationState location;
    public double heading = Double.NaN;
    public final List<DisplayState> displays = new ArrayList<>();

    void status(int newStatus) {
      status = newStatus;
      ShadowCoreGeoModel.call(owner, "onStatusChanged", int.class, newStatus);
      for (DisplayState display : new ArrayList<>(displays)) {
        ShadowCoreGeoModel.call(display.owner, "onStatusChanged", boolean.class, newStatus == STARTED);
      }
    }

    /** Each display of this source shows its location. */
    void showOnDisplays() {
      for (DisplayState display : new ArrayList<>(displays)) {
        display.show(location);
      }
    }
  }

  /** A map view's location display; owner is the Java display, which takes the callbacks. */
  public static final class DisplayState {
    public final ShadowCoreMapView.MapViewState view;
    public Object owner;
    public SourceState dataSource;
    public int autoPanMode = OFF;
    public double initialZoomScale = 10000;

    public DisplayState(ShadowCoreMapView.MapViewState view) {
      this.view = view;
    }

    /** Shows the data source's location, and centers the view on it while auto-pan is on. */
    void show(LocationState location) {
      if (location == null) {
        return;
      }
      ShadowCoreGeoModel.call(owner, "onLocationChanged", long.class, NativeObjects.handleOf(location));
      if (autoPanMode != OFF && view != null) {
        view.center((Shape) location.position, Double.NaN);
        ShadowCoreMapView.changed(view);
      }
    }
  }

  @Implements(className = "com.sytenix.internal.jni.CoreLocation")
  public static class ShadowCoreLocation {
    static LocationState location(long handle) {
      return NativeObjects.get(handle);
    }

    @Implementation
    protected static long nativeCreate(long timestamp, long position, double horizontalAccuracy, double verticalAccuracy,
        double velocity, double course, boolean lastKnown, long additionalSourceProperties) {
      LocationState l = new LocationState();
      l.timestamp = NativeObjects.get(timestamp);
      l.position = NativeObjects.get(position);
      l.horizontalAccuracy = horizontalAccuracy;
      l.verticalAccuracy = verticalAccuracy;
      l.velocity = velocity;
      l.course = course;
      l.lastKnown = lastKnown;
      l.additionalSourceProperties = NativeObjects.get(additionalSourceProperties);
      return NativeObjects.handleOf(l);
    }

    @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
    @Implementation protected static int nativeGetObjectType(long handle) { return 0; }
    @Implementation protected static int nativeGetObjectType2(long handle) { return 0; }
    @Implementation protected static long nativeGetTimestamp(long handle) { return NativeObjects.handleOf(location(handle).timestamp); }
    @Implementation protected static long nativeGetPosition(long handle) { return NativeObjects.handleOf(location(handle).position); }
    @Implementation protected static double nativeGetHorizontalAccuracy(long handle) { return location(handle).horizontalAccuracy; }
    @Implementation protected static double nativeGetVerticalAccuracy(long handle) { return location(handle).verticalAccuracy; }
    @Implementation protected static double nativeGetVelocity(long handle) { return location(handle).velocity; }
    @Implementation protected static double nativeGetCourse(long handle) { return location(handle).course; }
    @Implementation protected static boolean nativeGetLastKnown(long handle) { return location(handle).lastKnown; }
    @Implementation protected static long nativeGetAdditionalSourceProperties(long handle) { return NativeObjects.handleOf(location(handle).additionalSourceProperties); }
  }

  @Implements(className = "com.sytenix.internal.jni.CoreLocationDataSource")
  public static class ShadowCoreLocationDataSource {
    static SourceState source(long handle) {
      return NativeObjects.get(handle);
    }

    @Implementation protected static long nativeCreate() { return NativeObjects.handleOf(new SourceState()); }
    @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
    @Implementation protected static Long nativeGetInstanceId(long handle) { return NativeObjects.instanceId(handle); }
    @Implementation protected static int nativeGetObjectType(long handle) { return 0; }
    @Implementation protected static int nativeGetObjectType2(long handle) { return 0; }
    @Implementation protected static int nativeGetStatus(long handle) { return source(handle).status; }
    @Implementation protected static long nativeGetError(long handle) { return NativeObjects.handleOf(source(handle).error); }
    @Implementation protected static Object nativeGetUserDefinedFailure(long handle) { return source(handle).failure; }
    @Implementation protected static long nativeSetErrorChangedCallback(long handle, Object callback) { source(handle).owner = callback; return handle; }
    @Implementation protected static long nativeSetStatusChangedCallback(long handle, Object callback) { source(handle).owner = callback; return handle; }
    @Implementation protected static long nativeSetHeadingChangedCallback(long handle, Object callback) { source(handle).owner = callback; return handle; }
    @Implementation protected static long nativeSetLocationChangedCallback(long handle, Object callback) { source(handle).owner = callback; return handle; }
    @Implementation protected static long nativeSetLocationDataSourceStartCallback(long handle, Object callback) { source(handle).owner = callback; return handle; }
    @Implementation protected static long nativeSetLocationDataSourceStopCallback(long handle, Object callback) { source(handle).owner = callback; return handle; }

    /** Asks the platform side to start; the task completes when it reports back. A started source's task is done. */
    @Implementation
    protected static long nativeStartAsync(long handle) {
      SourceState source = source(handle);
      if (source.status == STARTED) {
        return ShadowCoreTask.completed(new Element(ShadowCoreElement.VARIANT, null));
      }
      source.startTask = ShadowCoreTask.pending();
      long task = NativeObjects.handleOf(source.startTask);
      source.status(STARTING);
      ShadowCoreGeoModel.call(source.owner, "onLocationDataSourceStart", null, null);
      return task;
    }

    @Implementation
    protected static void nativeHandleStart(long handle, Object failure) {
      SourceState source = source(handle);
      source.failure = failure;
      source.error = failure == null ? null : new ShadowCorePortalItems.ErrorState(6, String.valueOf(((Throwable) failure).getMessage()));
      source.status(failure == null ? STARTED : FAILEDTOSTART);
      if (source.startTask != null) {
        ShadowCoreTask.complete(source.startTask, new Element(ShadowCoreElement.VARIANT, null), source.error);
      }
      if (failure == null) {
        source.showOnDisplays();
      }
    }

    @Implementation
    protected static long nativeStopAsync(long handle) {
      SourceState source = source(handle);
      if (source.status != STARTED) {
        return ShadowCoreTask.completed(new Element(ShadowCoreElement.VARIANT, null));
      }
      source.stopTask = ShadowCoreTask.pending();
      long task = NativeObjects.handleOf(source.stopTask);
      source.status(STOPPING);
      ShadowCoreGeoModel.call(source.owner, "onLocationDataSourceStop", null, null);
      return task;
    }

    @Implementation
    protected static void nativeHandleStop(long handle) {
      SourceState source = source(handle);
      source.status(STOPPED);
      if (source.stopTask != null) {
        ShadowCoreTask.complete(source.stopTask, new Element(ShadowCoreElement.VARIANT, null), null);
      }
    }

    @Implementation
    protected static void nativeUpdateLocation(long handle, long location) {
      SourceState source = source(handle);
      source.location = NativeObjects.get(location);
      ShadowCoreGeoModel.call(source.owner, "onLocationChanged", long.class, NativeObjects.handleOf(source.location));
      source.showOnDisplays();
    }

    @Implementation
    protected static void nativeUpdateHeading(long handle, double heading) {
      source(handle).heading = heading;
      ShadowCoreGeoModel.call(source(handle).owner, "onHeadingChanged", double.class, heading);
    }
  }

  @Implements(className = "com.sytenix.internal.jni.CoreLocationDisplay")
  public static class ShadowCoreLocationDisplay {
    static DisplayState display(long handle) {
      return NativeObjects.get(handle);
    }

    @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
    @Implementation protected static long nativeGetInstanceId(long handle) { return NativeObjects.instanceId(handle); }
    @Implementation protected static long nativeSetAutoPanModeChangedCallback(long handle, Object callback) { display(handle).owner = callback; return handle; }
    @Implementation protected static long nativeSetLocationChangedCallback(long handle, Object callback) { display(handle).owner = callback; return handle; }
    @Implementation protected static long nativeSetStatusChangedCallback(long handle, Object callback) { display(handle).owner = callback; return handle; }
    @Implementation protected static int nativeGetAutoPanMode(long handle) { return display(handle).autoPanMode; }
    @Implementation protected static double nativeGetInitialZoomScale(long handle) { return display(handle).initialZoomScale; }
    @Implementation protected static void nativeSetInitialZoomScale(long handle, double scale) { display(handle).initialZoomScale = scale; }
    @Implementation protected static long nativeGetDataSource(long handle) { return NativeObjects.handleOf(display(handle).dataSource); }
    @Implementation protected static double nativeGetHeading(long handle) { SourceState s = display(handle).dataSource; return s == null ? Double.NaN : s.heading; }
    @Implementation protected static long nativeGetLocation(long handle) { SourceState s = display(handle).dataSource; return s == null ? 0 : NativeObjects.handleOf(s.location); }

    @Implementation
    protected static long nativeGetMapLocation(long handle) {
      SourceState s = display(handle).dataSource;
      return s == null || s.location == null ? 0 : NativeObjects.handleOf(s.location.position);
    }

    @Implementation
    protected static void nativeSetDataSource(long handle, long dataSource) {
      DisplayState display = display(handle);
      if (display.dataSource != null) {
        display.dataSource.displays.remove(display);
      }
      display.dataSource = NativeObjects.get(dataSource);
      if (display.dataSource != null) {
        display.dataSource.displays.add(display);
      }
    }

    /** Tells the display's listener, and recenters on the current location when auto-pan comes on. */
    @Implementation
    protected static void nativeSetAutoPanMode(long handle, int autoPanMode) {
      DisplayState display = display(handle);
      display.autoPanMode = autoPanMode;
      ShadowCoreGeoModel.call(display.owner, "onAutoPanModeChanged", int.class, autoPanMode);
      if (display.dataSource != null && display.dataSource.status == STARTED) {
        display.show(display.dataSource.location);
      }
    }
  }

  /** The names of a location's source properties. */
  @Implements(className = "com.sytenix.internal.jni.CoreLocationSourcePropertiesKeys")
  public static class ShadowCoreLocationSourcePropertiesKeys {
    @Implementation protected static byte[] nativeGetFloor() { return ShadowCoreLayerContent.bytes("floor"); }
    @Implementation protected static byte[] nativeGetFloorLevelId() { return ShadowCoreLayerContent.bytes("floorLevelId"); }
    @Implementation protected static byte[] nativeGetPositionSource() { return ShadowCoreLayerContent.bytes("positionSource"); }
    @Implementation protected static byte[] nativeGetSatelliteCount() { return ShadowCoreLayerContent.bytes("satelliteCount"); }
    @Implementation protected static byte[] nativeGetTransmitterCount() { return ShadowCoreLayerContent.bytes("transmitterCount"); }
  }
}
