/*
 * Stand-in for the native runtime core: the natives of CoreGraphic. A graphic holds its geometry
 * (a GeometryObjects.Shape), attributes (a dictionary), symbol and display flags.
 */
package stubs.runtimecore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import stubs.runtimecore.GeometryObjects.Shape;
import stubs.runtimecore.NativeObjects.ElementMap;

/**
 * Each handle resolves through NativeObjects to a GraphicState; setters keep the object behind the
 * given handle, and getters hand back a handle for it. A graphic created without a dictionary gets
 * a new empty ElementMap, and a point geometry set by coordinates gets NaN for z or m unless that
 * value's flag is set.
 */
@Implements(className = "com.sytenix.internal.jni.CoreGraphic")
public class ShadowCoreGraphic {
  static final int STRING = 105, VARIANT = 123;

  /** One graphic. */
  public static final class GraphicState {
    public Object geometry;
    public Object attributes = new ElementMap(STRING, VARIANT);
    public Object symbol;
    public boolean selected;
    public boolean visible = true;
    public int zIndex;
  }

  static GraphicState graphic(long handle) {
    return NativeObjects.get(handle);
  }

  static long create(long geometry, long attributes, long symbol) {
    GraphicState graphic = new GraphicState();
    graphic.geometry = NativeObjects.get(geometry);
    if (attributes != 0) {
      graphic.attributes = NativeObjects.get(attributes);
    }
    graphic.symbol = NativeObjects.get(symbol);
    return NativeObjects.handleOf(graphic);
  }

  @Implementation protected static long nativeCreate(long geometry, long dictionary, long symbol) { return create(geometry, dictionary, symbol); }
  @Implementation protected static long nativeCreate2(long geometry, long symbol) { return create(geometry, 0, symbol); }
  @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
  @Implementation protected static long nativeGetInstanceId(long handle) { return NativeObjects.instanceId(handle); }
  @Implementation protected static void nativeSetGeometry(long handle, long geometry) { graphic(handle).geometry = NativeObjects.get(geometry); }
  @Implementation protected static long nativeGetGeometry(long handle) { return NativeObjects.handleOf(graphic(handle).geometry); }
  @Implementation protected static long nativeGetAttributes(long handle) { return NativeObjects.handleOf(graphic(handle).attributes); }
  @Implementation protected static void nativeSetSymbol(long handle, long symbol) { graphic(handle).symbol = NativeObjects.get(symbol); }
  @Implementation protected static long nativeGetSymbol(long handle) { return NativeObjects.handleOf(graphic(handle).symbol); }
  @Implementation protected static boolean nativeIsSelected(long handle) { return graphic(handle).selected; }
  @Implementation protected static void nativeSetSelected(long handle, boolean selected) { graphic(handle).selected = selected; }
  @Implementation protected static boolean nativeIsVisible(long handle) { return graphic(handle).visible; }
  @Implementation protected static void nativeSetVisible(long handle, boolean visible) { graphic(handle).visible = visible; }
  @Implementation protected static int nativeGetZIndex(long handle) { return graphic(handle).zIndex; }
  @Implementation protected static void nativeSetZIndex(long handle, int zIndex) { graphic(handle).zIndex = zIndex; }

  @Implementation
  protected static void nativeSetPointGeometry(long handle, double x, double y, double z, double m, boolean hasZ,
      boolean hasM, long spatialReference) {
    Shape point = GeometryObjects.point(x, y, hasZ ? z : Double.NaN, hasM ? m : Double.NaN, spatialReference);
    graphic(handle).geometry = point;
  }
}
