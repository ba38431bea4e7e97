/*
 * Stand-in for the native runtime core: the natives of CoreGeoView, the base of the map and scene
 * views. It draws nothing. A view handle stands for a ViewState: what the view shows (map or
 * scene, graphics overlays) and its viewpoint (center in Web Mercator, scale, rotation) on a
 * screen of the given size in pixels. Identify answers from the graphics the overlays hold and the
 * features of the map's feature layers.
 */
package stubs.runtimecore;

import java.lang.reflect.Method;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import stubs.runtimecore.GeometryObjects.Shape;
import stubs.runtimecore.GeometryObjects.SpatialRef;
import stubs.runtimecore.GeometryObjects.Vertex;
import stubs.runtimecore.NativeObjects.Element;
import stubs.runtimecore.NativeObjects.ElementList;

@Implements(className = "com.sytenix.internal.jni.CoreGeoView")
public class ShadowCoreGeoView {
  // CoreElementType codes
  static final int ARRAY = 4, BOOL = 9, GRAPHIC = 53, GRAPHICSOVERLAY = 54, IDENTIFYGRAPHICSOVERLAYRESULT = 56,
      IDENTIFYLAYERRESULT = 57;
  // CoreViewpointType codes
  static final int CENTER_AND_SCALE = 0, BOUNDING_GEOMETRY = 1;
  /** The scale the view shows the whole world at, used until a viewpoint is set. */
  static final double WORLD_SCALE = 591657527.591555;
  static final double EARTH_RADIUS = 6378137.0;

  /** One view. */
  public static class ViewState {
    public Object model;
    public final ElementList graphicsOverlays = new ElementList(GRAPHICSOVERLAY);
    public double centerX;
    public double centerY;
    public double scale = Double.NaN;
    public double rotation;
    public int width;
    public int height;
    public float density = 1f;
    public Object drawRequestedListener;

    /** Map units (meters) per screen pixel at 96 dpi per density unit. */
    double unitsPerPixel() {
      return scale * 0.0254 / (96.0 * density);
    }

    /** Shows the given map or scene; a view that had nothing shows the whole world. */
    void show(Object model) {
      this.model = model;
      if (model != null && Double.isNaN(scale)) {
        scale = WORLD_SCALE;
      }
      requestDraw();
    }

    void requestDraw() {
      if (drawRequestedListener == null) {
        return;
      }
      try {
        Method onDrawRequested = drawRequestedListener.getClass().getMethod("onDrawRequested");
        onDrawRequested.invoke(drawRequestedListener);
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    }

    /** The map location (Web Mercator) of a screen position. */
    Shape toLocation(double sx, double sy) {
      if (Double.isNaN(scale)) {
        return null;
      }
      double upp = unitsPerPixel();
      return GeometryObjects.point(centerX + (sx - width / 2.0) * upp, centerY - (sy - height / 2.0) * upp,
          Double.NaN, Double.NaN, new SpatialRef(ShadowCoreSpatialReference.WEB_MERCATOR, 0, null));
    }

    /** The screen position of a map location, or null. */
    double[] toScreen(Shape point) {
      if (point == null || point.vertices.isEmpty() || Double.isNaN(scale)) {
        return null;
      }
      double[] xy = webMercator(point.vertices.get(0), point.spatialReference);
      double upp = unitsPerPixel();
      return new double[] {width / 2.0 + (xy[0] - centerX) / upp, height / 2.0 - (xy[1] - centerY) / upp};
    }

    /** Centers the view on the point, and sets the scale if it is a number. */
    void center(Shape point, double newScale) {
      if (point != null && !point.vertices.isEmpty()) {
        double[] xy = webMercator(point.vertices.get(0), point.spatialReference);
        centerX = xy[0];
        centerY = xy[1];
      }
      if (!Double.isNaN(newScale)) {
        scale = newScale;
      } else if (Double.isNaN(scale)) {
        scale = WORLD_SCALE;
      }
      requestDraw();
    }

    /** Fits the view to the extent of the geometry. */
    void fit(Shape geometry) {
      Shape extent = geometry == null ? null : GeometryObjects.extent(geometry);
      if (extent == null) {
        return;
      }
      double[] min = webMercator(extent.vertices.get(0), extent.spatialReference);
      double[] max = webMercator(extent.vertices.get(1), extent.spatialReference);
      centerX = (min[0] + max[0]) / 2;
      centerY = (min[1] + max[1]) / 2;
      double pixels = Math.max(1, Math.min(width, height));
      double spanScale = Math.max(max[0] - min[0], max[1] - min[1]) / pixels * 96.0 * density / 0.0254;
      scale = spanScale > 0 ? spanScale : (Double.isNaN(scale) ? WORLD_SCALE : scale);
      requestDraw();
    }
  }

  /** x and y of the vertex in Web Mercator; WGS 84 longitude and latitude are projected. */
  static double[] webMercator(Vertex v, SpatialRef spatialReference) {
    if (spatialReference != null && spatialReference.wkid == ShadowCoreSpatialReference.WGS84) {
      double x = Math.toRadians(v.x) * EARTH_RADIUS;
      double y = Math.log(Math.tan(Math.PI / 4 + Math.toRadians(v.y) / 2)) * EARTH_RADIUS;
      return new double[] {x, y};
    }
    return new double[] {v.x, v.y};
  }

  static ViewState view(long handle) {
    return NativeObjects.get(handle);
  }

  static Element element(int type, Object value) {
    return new Element(type, value);
  }

  /** The graphics of the overlay whose location lies within tolerance (in DIPs) of the screen point. */
  static ElementList graphicsAt(ViewState view, ShadowCoreGraphicsOverlay.OverlayState overlay, double[] screen,
      double tolerance, int maximumResults) {
    ElementList found = new ElementList(GRAPHIC);
    double limit = tolerance * view.density;
    for (Element item : overlay.graphics.items) {
      ShadowCoreGraphic.GraphicState graphic = (ShadowCoreGraphic.GraphicState) item.value;
      if (!graphic.visible || !(graphic.geometry instanceof Shape)) {
        continue;
      }
      Shape extent = GeometryObjects.extent((Shape) graphic.geometry);
      if (extent == null) {
        continue;
      }
      double[] min = view.toScreen(GeometryObjects.point(extent.vertices.get(0).x, extent.vertices.get(0).y,
          Double.NaN, Double.NaN, extent.spatialReference));
      double[] max = view.toScreen(GeometryObjects.point(extent.vertices.get(1).x, extent.vertices.get(1).y,
          Double.NaN, Double.NaN, extent.spatialReference));
      if (min == null || max == null) {
        continue;
      }
      double dx = Math.max(0, Math.max(Math.min(min[0], max[0]) - screen[0], screen[0] - Math.max(min[0], max[0])));
      double dy = Math.max(0, Math.max(Math.min(min[1], max[1]) - screen[1], screen[1] - Math.max(min[1], max[1])));
      if (Math.hypot(dx, dy) <= limit && found.items.size() < maximumResults) {
        found.items.add(item);
      }
    }
    return found;
  }

  @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
  @Implementation protected static long nativeGetInstanceId(long handle) { return NativeObjects.instanceId(handle); }
  @Implementation protected static void nativeDraw(long handle) { }
  @Implementation protected static void nativeResize(long handle, int width, int height) { ViewState v = view(handle); v.width = width; v.height = height; v.requestDraw(); }
  /** CoreGeoViewType: 0 for a map view, 1 for a scene view. */
  @Implementation protected static int nativeGetObjectType(long handle) { return view(handle) instanceof ShadowCoreMapView.MapViewState ? 0 : 1; }
  @Implementation protected static long nativeGetGraphicsOverlays(long handle) { return NativeObjects.handleOf(view(handle).graphicsOverlays); }

  @Implementation
  protected static long nativeGetCurrentViewpoint(long handle, int viewpointType) {
    ViewState view = view(handle);
    if (Double.isNaN(view.scale)) {
      return 0;
    }
    SpatialRef webMercator = new SpatialRef(ShadowCoreSpatialReference.WEB_MERCATOR, 0, null);
    Shape target;
    if (viewpointType == BOUNDING_GEOMETRY) {
      double halfWidth = view.width / 2.0 * view.unitsPerPixel();
      double halfHeight = view.height / 2.0 * view.unitsPerPixel();
      target = GeometryObjects.envelope(view.centerX - halfWidth, view.centerY - halfHeight, view.centerX + halfWidth,
          view.centerY + halfHeight, Double.NaN, Double.NaN, Double.NaN, Double.NaN, webMercator);
    } else {
      target = GeometryObjects.point(view.centerX, view.centerY, Double.NaN, Double.NaN, webMercator);
    }
    return NativeObjects.handleOf(new ShadowCoreViewpoint.ViewpointState(target, view.scale, view.rotation, viewpointType));
  }

  @Implementation
  protected static long nativeIdentifyGraphicsOverlay(long handle, long graphicsOverlay, double[] value, double tolerance,
      boolean returnPopupsOnly, int maximumResults) {
    ShadowCoreGraphicsOverlay.OverlayState overlay = NativeObjects.get(graphicsOverlay);
    ElementList graphics = returnPopupsOnly ? new ElementList(GRAPHIC) : graphicsAt(view(handle), overlay, value, tolerance, maximumResults);
    ShadowCoreIdentifyGraphicsOverlayResult.ResultState result = new ShadowCoreIdentifyGraphicsOverlayResult.ResultState(overlay, graphics);
    return ShadowCoreTask.completed(element(IDENTIFYGRAPHICSOVERLAYRESULT, result));
  }

  /** Identifying one layer finds nothing in it; identifying all layers finds the features of ShadowCoreFeatures' tables. */
  @Implementation
  protected static long nativeIdentifyLayer(long handle, long layer, double[] value, double tolerance,
      boolean returnPopupsOnly, int maximumResults) {
    return ShadowCoreTask.completed(element(IDENTIFYLAYERRESULT, new ShadowCoreIdentifyLayerResult.ResultState(NativeObjects.get(layer))));
  }

  @Implementation
  protected static long nativeIdentifyLayers(long handle, double[] value, double tolerance, boolean returnPopupsOnly,
      int maximumResultsPerLayer) {
    return ShadowCoreTask.completed(element(ARRAY, ShadowCoreFeatures.identify(view(handle), value, tolerance, maximumResultsPerLayer)));
  }

  @Implementation
  protected static long nativeSetDrawRequestedCallback(long handle, Object callback) {
    view(handle).drawRequestedListener = callback;
    return handle;
  }

  @Implementation protected static void nativeDestroyGeoViewDrawRequestedCallback(long handle, long callbackHandle) { view(handle).drawRequestedListener = null; }
}
