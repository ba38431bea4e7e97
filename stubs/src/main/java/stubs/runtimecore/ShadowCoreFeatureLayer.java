/*
 * Stand-in for the native runtime core: the natives that make a CoreFeatureLayer. A feature layer
 * is a ShadowCoreLayerContent.LayerState of the feature layer type that holds the feature table or
 * item it was made from (an item's layer gets its service's table, ShadowCoreFeatures.serviceTable,
 * and the item's title as its name);
 * it draws and selects nothing. A renderer's unique value (a symbol for the
 * features whose fields hold its values) keeps what it was made with.
 */
package stubs.runtimecore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import stubs.runtimecore.ShadowCoreLayerContent.LayerState;

@Implements(className = "com.sytenix.internal.jni.CoreFeatureLayer")
public class ShadowCoreFeatureLayer {
  // CoreLayerType code of a feature layer
  static final int FEATURELAYER = 6;

  static long create(Object table, Object item) {
    LayerState layer = new LayerState(FEATURELAYER);
    layer.table = table;
    layer.item = item;
    return NativeObjects.handleOf(layer);
  }

  @Implementation protected static long nativeCreateWithFeatureTable(long featureTable) { return create(NativeObjects.get(featureTable), null); }
  @Implementation protected static long nativeCreateWithFeatureLayerItem(long item) { return createWithItem(NativeObjects.get(item)); }
  @Implementation protected static long nativeCreateWithItem(long item, long layerId) { return createWithItem(NativeObjects.get(item)); }

  static long createWithItem(Object item) {
    ShadowCoreFeatures.TableState table = ShadowCoreFeatures.serviceTable(item);
    long handle = create(table, item);
    // The layer is named by its item's title, which the item has once loaded (from portal-items.json).
    if (item instanceof ShadowCorePortalItems.ItemState) {
      NativeObjects.<LayerState>get(handle).name = ((ShadowCorePortalItems.ItemState) item).title;
    }
    if (table != null) {
      table.layer = NativeObjects.get(handle);
    }
    return handle;
  }
  @Implementation protected static long nativeGetFeatureTable(long handle) { return NativeObjects.handleOf(ShadowCoreLayerContent.layer(handle).table); }
  @Implementation protected static byte[] nativeGetDefinitionExpression(long handle) { return ShadowCoreLayerContent.bytes(ShadowCoreLayerContent.layer(handle).definitionExpression); }
  @Implementation protected static void nativeSetDefinitionExpression(long handle, String expression) { ShadowCoreLayerContent.layer(handle).definitionExpression = expression; }

  /** A unique value: description, label, symbol and the field values it matches. */
  public static final class UniqueValueState {
    public String description;
    public String label;
    public Object symbol;
    public Object values;
  }

  @Implements(className = "com.sytenix.internal.jni.CoreUniqueValue")
  public static class ShadowCoreUniqueValue {
    @Implementation
    protected static long nativeCreate(String description, String label, long symbol, long vector, long array) {
      UniqueValueState value = new UniqueValueState();
      value.description = description;
      value.label = label;
      value.symbol = NativeObjects.get(symbol);
      value.values = NativeObjects.get(vector);
      return NativeObjects.handleOf(value);
    }

    @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
  }
}
