/*
 * Stand-in for the native runtime core: the natives of CoreMapView. A map view handle stands for
 * a ShadowCoreGeoView.ViewState that shows a map; it draws nothing. Viewpoint changes (set, drag,
 * zoom, rotate) change that state at once, report scale and rotation changes to the view, and
 * their tasks complete at once with true. The geometry editor takes no taps or drags here.
 */
package stubs.runtimecore;

import java.lang.reflect.Method;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import stubs.runtimecore.GeometryObjects.Shape;
import stubs.runtimecore.NativeObjects.Element;

@Implements(className = "com.sytenix.internal.jni.CoreMapView")
public class ShadowCoreMapView {

  /** A map view; the listeners are the Java views that set the scale and rotation callbacks. */
  public static class MapViewState extends ShadowCoreGeoView.ViewState {
    public Object scaleChangedListener;
    public Object rotationChangedListener;
    public Object viewInsets;
    public int wrapAroundMode;
    /** The view's own location display. */
    public Object locationDisplay = new ShadowCoreLocations.DisplayState(this);
    public Object grid;
    public Object backgroundGrid;
    public Object geometryEditor;
  }

  static MapViewState view(long handle) {
    return NativeObjects.get(handle);
  }

  static void call(Object listener, String method) {
    if (listener == null) {
      return;
    }
    try {
      Method callback = listener.getClass().getMethod(method);
      callback.invoke(listener);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Tells the view that the viewpoint changed, and completes the change's task with true. */
  static long changed(MapViewState view) {
    call(view.scaleChangedListener, "onScaleChanged");
    call(view.rotationChangedListener, "onRotationChanged");
    return ShadowCoreTask.completed(new Element(ShadowCoreGeoView.BOOL, true));
  }

  @Implementation
  protected static long nativeCreate(int width, int height, float density, int pulseThread) {
    MapViewState view = new MapViewState();
    view.width = width;
    view.height = height;
    view.density = density;
    return NativeObjects.handleOf(view);
  }

  @Implementation protected static boolean nativeAreInsetsValidAfterResize(long handle) { return true; }
  @Implementation protected static double nativeGetUnitsPerDIP(long handle) { MapViewState v = view(handle); return Double.isNaN(v.scale) ? Double.NaN : v.unitsPerPixel() * v.density; }
  @Implementation protected static long nativeGetMap(long handle) { return NativeObjects.handleOf(view(handle).model); }
  @Implementation protected static void nativeSetMap(long handle, long map) { view(handle).show(NativeObjects.get(map)); changed(view(handle)); }
  @Implementation protected static double nativeGetScale(long handle) { return view(handle).scale; }
  @Implementation protected static double nativeGetRotation(long handle) { return view(handle).rotation; }
  @Implementation protected static long nativeGetLocationDisplay(long handle) { return NativeObjects.handleOf(view(handle).locationDisplay); }
  @Implementation protected static void nativeSetLocationDisplay(long handle, long locationDisplay) { view(handle).locationDisplay = NativeObjects.get(locationDisplay); }
  @Implementation protected static long nativeGetGrid(long handle) { return NativeObjects.handleOf(view(handle).grid); }
  @Implementation protected static void nativeSetGrid(long handle, long grid) { view(handle).grid = NativeObjects.get(grid); }
  @Implementation protected static long nativeGetBackgroundGrid(long handle) { return NativeObjects.handleOf(view(handle).backgroundGrid); }
  @Implementation protected static void nativeSetBackgroundGrid(long handle, long grid) { view(handle).backgroundGrid = NativeObjects.get(grid); }
  @Implementation protected static long nativeGetGeometryEditor(long handle) { return NativeObjects.handleOf(view(handle).geometryEditor); }
  @Implementation protected static void nativeSetGeometryEditor(long handle, long geometryEditor) { view(handle).geometryEditor = NativeObjects.get(geometryEditor); }
  @Implementation protected static long nativeGetViewInsets(long handle) { return NativeObjects.handleOf(view(handle).viewInsets); }
  @Implementation protected static void nativeSetViewInsets(long handle, long viewInsets) { view(handle).viewInsets = NativeObjects.get(viewInsets); }
  @Implementation protected static int nativeGetWrapAroundMode(long handle) { return view(handle).wrapAroundMode; }
  @Implementation protected static void nativeSetWrapAroundMode(long handle, int wrapAroundMode) { view(handle).wrapAroundMode = wrapAroundMode; }

  @Implementation
  protected static long nativeScreenToLocation(long handle, double[] value) {
    return NativeObjects.handleOf(view(handle).toLocation(value[0], value[1]));
  }

  @Implementation
  protected static double[] nativeLocationToScreen(long handle, long point) {
    double[] screen = view(handle).toScreen(NativeObjects.<Shape>get(point));
    return screen == null ? new double[] {Double.NaN, Double.NaN} : screen;
  }

  @Implementation
  protected static long nativeGetVisibleArea(long handle) {
    MapViewState view = view(handle);
    Shape corners = view.toLocation(0, 0);
    Shape opposite = view.toLocation(view.width, view.height);
    if (corners == null) {
      return 0;
    }
    corners.vertices.add(opposite.vertices.get(0));
    Shape extent = GeometryObjects.extent(corners);
    Shape area = new Shape(GeometryObjects.POLYGON, false, false, extent.spatialReference);
    double xMin = extent.vertices.get(0).x, yMin = extent.vertices.get(0).y;
    double xMax = extent.vertices.get(1).x, yMax = extent.vertices.get(1).y;
    area.vertices.add(new GeometryObjects.Vertex(xMin, yMin, Double.NaN, Double.NaN));
    area.vertices.add(new GeometryObjects.Vertex(xMin, yMax, Double.NaN, Double.NaN));
    area.vertices.add(new GeometryObjects.Vertex(xMax, yMax, Double.NaN, Double.NaN));
    area.vertices.add(new GeometryObjects.Vertex(xMax, yMin, Double.NaN, Double.NaN));
    return NativeObjects.handleOf(area);
  }

  @Implementation protected static long nativeSetScaleChangedCallback(long handle, Object callback) { view(handle).scaleChangedListener = callback; return handle; }
  @Implementation protected static void nativeDestroyMapViewScaleChangedCallback(long handle, long callbackHandle) { view(handle).scaleChangedListener = null; }
  @Implementation protected static long nativeSetRotationChangedCallback(long handle, Object callback) { view(handle).rotationChangedListener = callback; return handle; }
  @Implementation protected static void nativeDestroyMapViewRotationChangedCallback(long handle, long callbackHandle) { view(handle).rotationChangedListener = null; }

  @Implementation protected static long nativeSetViewpointCenterAsync(long handle, long center) { view(handle).center(NativeObjects.get(center), Double.NaN); return changed(view(handle)); }
  @Implementation protected static long nativeSetViewpointCenterWithScaleAsync(long handle, long center, double scale) { view(handle).center(NativeObjects.get(center), scale); return changed(view(handle)); }
  @Implementation protected static long nativeSetViewpointGeometryAsync(long handle, long geometry) { view(handle).fit(NativeObjects.get(geometry)); return changed(view(handle)); }
  @Implementation protected static long nativeSetViewpointGeometryWithPaddingAsync(long handle, long geometry, double paddingInDips) { view(handle).fit(NativeObjects.get(geometry)); return changed(view(handle)); }
  @Implementation protected static long nativeSetViewpointRotationAsync(long handle, double rotation) { view(handle).rotation = rotation; return changed(view(handle)); }
  @Implementation protected static long nativeSetViewpointScaleAsync(long handle, double scale) { view(handle).center(null, scale); return changed(view(handle)); }

  @Implementation
  protected static long nativeSetViewpointWithDurationAndCurveAsync(long handle, long viewpoint, float durationSeconds, int animationCurve) {
    MapViewState view = view(handle);
    ShadowCoreViewpoint.ViewpointState state = NativeObjects.get(viewpoint);
    if (state.type == ShadowCoreGeoView.BOUNDING_GEOMETRY) {
      view.fit(state.target);
    } else {
      view.center(state.target, state.scale);
    }
    view.rotation = state.rotation;
    return changed(view);
  }

  @Implementation
  protected static void nativeInteractionDrag(long handle, double x, double y) {
    MapViewState view = view(handle);
    if (!Double.isNaN(view.scale)) {
      view.centerX -= x * view.unitsPerPixel();
      view.centerY += y * view.unitsPerPixel();
      view.requestDraw();
    }
  }

  @Implementation protected static void nativeInteractionFlingAnimated(long handle, double x, double y) { nativeInteractionDrag(handle, x / 10, y / 10); }
  @Implementation protected static void nativeInteractionRotate(long handle, double angle, double[] value) { view(handle).rotation = angle; changed(view(handle)); }
  @Implementation protected static void nativeInteractionZoomAnimated(long handle, double factor, double[] value) { MapViewState v = view(handle); if (!Double.isNaN(v.scale)) { v.center(null, v.scale / factor); changed(v); } }
  @Implementation protected static void nativeInteractionZoomToScale(long handle, double scale, double[] value) { view(handle).center(null, scale); changed(view(handle)); }
  @Implementation protected static boolean nativeGeometryEditorTap(long handle, double[] value) { return false; }
  @Implementation protected static boolean nativeGeometryEditorLongPress(long handle, double[] value) { return false; }
  @Implementation protected static boolean nativeGeometryEditorDragStart(long handle, double[] value) { return false; }
}
