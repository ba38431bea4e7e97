/*
 * Stand-in for the native runtime core: the natives of CoreGraphicsOverlay. An overlay holds its
 * graphics (a vector of graphic elements), id, visibility, opacity, scale range and selection
 * flags; it draws nothing.
 */
package stubs.runtimecore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import stubs.runtimecore.NativeObjects.Element;
import stubs.runtimecore.NativeObjects.ElementList;

/**
 * Each handle resolves through NativeObjects to an OverlayState, whose fields the getters and
 * setters read and write directly. Selecting or unselecting sets the flag on each GraphicState in
 * the given vector, and nothing happens when the vector resolves to null. The selected list shares
 * the overlay's own elements. The extent gathers the vertices of every graphic whose geometry is a
 * Shape, under the first such shape's spatial reference, and is 0 when there is none. Every
 * element must hold a GraphicState, or the casts throw.
 */
@Implements(className = "com.sytenix.internal.jni.CoreGraphicsOverlay")
public class ShadowCoreGraphicsOverlay {

  /** One overlay. */
  public static final class OverlayState {
    public final ElementList graphics = new ElementList(ShadowCoreGeoView.GRAPHIC);
    public String id = "";
    public boolean visible = true;
    public boolean popupEnabled;
    public boolean labelsEnabled;
    public boolean scaleSymbols;
    public float opacity = 1f;
    public double minScale;
    public double maxScale;
    public int renderingMode;
  }

  static OverlayState overlay(long handle) {
    return NativeObjects.get(handle);
  }

  static void select(long vector, boolean selected) {
    ElementList list = NativeObjects.get(vector);
    if (list != null) {
      for (Element item : list.items) {
        ((ShadowCoreGraphic.GraphicState) item.value).selected = selected;
      }
    }
  }

  @Implementation protected static long nativeCreate() { return NativeObjects.handleOf(new OverlayState()); }
  @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
  @Implementation protected static long nativeGetInstanceId(long handle) { return NativeObjects.instanceId(handle); }
  @Implementation protected static long nativeGetGraphics(long handle) { return NativeObjects.handleOf(overlay(handle).graphics); }
  @Implementation protected static byte[] nativeGetId(long handle) { return overlay(handle).id.getBytes(java.nio.charset.StandardCharsets.UTF_8); }
  @Implementation protected static void nativeSetId(long handle, String id) { overlay(handle).id = id == null ? "" : id; }
  @Implementation protected static boolean nativeIsVisible(long handle) { return overlay(handle).visible; }
  @Implementation protected static void nativeSetVisible(long handle, boolean visible) { overlay(handle).visible = visible; }
  @Implementation protected static boolean nativeGetIsPopupEnabled(long handle) { return overlay(handle).popupEnabled; }
  @Implementation protected static void nativeSetIsPopupEnabled(long handle, boolean value) { overlay(handle).popupEnabled = value; }
  @Implementation protected static boolean nativeGetLabelsEnabled(long handle) { return overlay(handle).labelsEnabled; }
  @Implementation protected static void nativeSetLabelsEnabled(long handle, boolean value) { overlay(handle).labelsEnabled = value; }
  @Implementation protected static boolean nativeGetScaleSymbols(long handle) { return overlay(handle).scaleSymbols; }
  @Implementation protected static void nativeSetScaleSymbols(long handle, boolean value) { overlay(handle).scaleSymbols = value; }
  @Implementation protected static float nativeGetOpacity(long handle) { return overlay(handle).opacity; }
  @Implementation protected static void nativeSetOpacity(long handle, float opacity) { overlay(handle).opacity = opacity; }
  @Implementation protected static double nativeGetMinScale(long handle) { return overlay(handle).minScale; }
  @Implementation protected static void nativeSetMinScale(long handle, double scale) { overlay(handle).minScale = scale; }
  @Implementation protected static double nativeGetMaxScale(long handle) { return overlay(handle).maxScale; }
  @Implementation protected static void nativeSetMaxScale(long handle, double scale) { overlay(handle).maxScale = scale; }
  @Implementation protected static int nativeGetRenderingMode(long handle) { return overlay(handle).renderingMode; }
  @Implementation protected static void nativeSetRenderingMode(long handle, int mode) { overlay(handle).renderingMode = mode; }
  @Implementation protected static void nativeSelectGraphics(long handle, long vector) { select(vector, true); }
  @Implementation protected static void nativeUnselectGraphics(long handle, long vector) { select(vector, false); }

  @Implementation
  protected static void nativeClearSelection(long handle) {
    for (Element item : overlay(handle).graphics.items) {
      ((ShadowCoreGraphic.GraphicState) item.value).selected = false;
    }
  }

  @Implementation
  protected static long nativeGetSelectedGraphics(long handle) {
    ElementList selected = new ElementList(ShadowCoreGeoView.GRAPHIC);
    for (Element item : overlay(handle).graphics.items) {
      if (((ShadowCoreGraphic.GraphicState) item.value).selected) {
        selected.items.add(item);
      }
    }
    return NativeObjects.handleOf(selected);
  }

  @Implementation
  protected static long nativeGetExtent(long handle) {
    GeometryObjects.Shape all = null;
    for (Element item : overlay(handle).graphics.items) {
      Object geometry = ((ShadowCoreGraphic.GraphicState) item.value).geometry;
      if (geometry instanceof GeometryObjects.Shape) {
        GeometryObjects.Shape shape = (GeometryObjects.Shape) geometry;
        if (all == null) {
          all = new GeometryObjects.Shape(GeometryObjects.MULTIPOINT, false, false, shape.spatialReference);
        }
        all.vertices.addAll(shape.vertices);
      }
    }
    return all == null ? 0 : NativeObjects.handleOf(GeometryObjects.extent(all));
  }
}
