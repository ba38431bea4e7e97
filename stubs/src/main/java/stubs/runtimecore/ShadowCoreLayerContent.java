/*
 * Stand-in for the native runtime core: the natives of CoreLayerContent, what every layer and
 * sublayer shares. A layer handle stands for a LayerState: its type, name, visibility, opacity,
 * scale range, id and load status. It holds no data, so it has no sublayers or legend. A handle
 * this stand-in did not make (a layer kind it does not create) answers as a new default layer.
 */
package stubs.runtimecore;

import java.nio.charset.StandardCharsets;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import stubs.runtimecore.NativeObjects.ElementList;

@Implements(className = "com.sytenix.internal.jni.CoreLayerContent")
public class ShadowCoreLayerContent {
  static final int ARRAY = 4, LAYER = 70, LEGENDINFO = 71;

  /** One layer; type is its CoreLayerType code (-1 unknown), table what it was made from. */
  public static class LayerState {
    public final int type;
    public Object table;
    public Object item;
    public String name = "";
    public String id = "";
    public String description = "";
    /** A feature layer's definition expression; it is kept, and filters nothing here. */
    public String definitionExpression = "";
    public boolean visible = true;
    public boolean showInLegend = true;
    public float opacity = 1f;
    public double minScale;
    public double maxScale;
    public int loadStatus = ShadowCoreGeoModel.NOTLOADED;
    public final NativeObjects.Callbacks doneLoadingListener = new NativeObjects.Callbacks();
    public final NativeObjects.Callbacks loadStatusChangedListener = new NativeObjects.Callbacks();
    public Object visibilityChangedListener;

    public LayerState(int type) {
      this.type = type;
    }
  }

  static LayerState layer(long handle) {
    Object layer = NativeObjects.get(handle);
    return layer instanceof LayerState ? (LayerState) layer : new LayerState(-1);
  }

  static byte[] bytes(String text) {
    return text.getBytes(StandardCharsets.UTF_8);
  }

  @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
  @Implementation protected static long nativeGetInstanceId(long handle) { return NativeObjects.instanceId(handle); }
  @Implementation protected static boolean nativeIsVisible(long handle) { return layer(handle).visible; }

  @Implementation
  protected static void nativeSetVisible(long handle, boolean visible) {
    LayerState layer = layer(handle);
    boolean changed = layer.visible != visible;
    layer.visible = visible;
    if (changed) {
      ShadowCoreGeoModel.call(layer.visibilityChangedListener, "onVisibilityChanged", null, null);
    }
  }

  @Implementation protected static byte[] nativeGetName(long handle) { return bytes(layer(handle).name); }
  @Implementation protected static boolean nativeGetCanChangeVisibility(long handle) { return true; }
  @Implementation protected static boolean nativeGetShowInLegend(long handle) { return layer(handle).showInLegend; }
  @Implementation protected static void nativeSetShowInLegend(long handle, boolean show) { layer(handle).showInLegend = show; }
  @Implementation protected static long nativeGetSubLayerContents(long handle) { return NativeObjects.handleOf(new ElementList(LAYER)); }
  @Implementation protected static long nativeFetchLegendInfos(long handle) { return ShadowCoreTask.completed(new NativeObjects.Element(ARRAY, new ElementList(LEGENDINFO))); }

  @Implementation
  protected static boolean nativeIsVisibleAtScale(long handle, double scale) {
    LayerState layer = layer(handle);
    return (layer.minScale == 0 || scale <= layer.minScale) && (layer.maxScale == 0 || scale >= layer.maxScale);
  }
}
