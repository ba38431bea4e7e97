/*
 * Stand-in for the native runtime core: the natives of CoreElement, the variant element. An
 * element holds its element type and its value: a boxed primitive, a String, or the stand-in
 * object of an array, vector, dictionary, date-time, geometry or spatial reference.
 */
package stubs.runtimecore;

import java.nio.charset.StandardCharsets;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import stubs.runtimecore.NativeObjects.Element;

@Implements(className = "com.sytenix.internal.jni.CoreElement")
public class ShadowCoreElement {
  // CoreElementType codes
  static final int ARRAY = 4, BOOL = 9, DATETIME = 19, DICTIONARY = 20, FLOAT32 = 42, FLOAT64 = 43,
      GEOMETRY = 50, INT16 = 61, INT32 = 62, INT64 = 63, INT8 = 64, STRING = 105, UINT16 = 118,
      UINT32 = 119, UINT64 = 120, UINT8 = 121, VARIANT = 123, VECTOR = 124, SPATIALREFERENCE = 163,
      GRAPHIC = 53, GRAPHICSOVERLAY = 54, IDENTIFYGRAPHICSOVERLAYRESULT = 56, IDENTIFYLAYERRESULT = 57, LAYER = 70,
      MAP = 76, UNIQUEVALUE = 122;

  static long of(int type, Object value) {
    return NativeObjects.handleOf(new Element(type, value));
  }

  static Object value(long handle) {
    Element element = NativeObjects.get(handle);
    return element == null ? null : element.value;
  }

  /** An element that holds the object behind another handle, e.g. a vector. */
  static long ofObject(int type, long objectHandle) {
    Object object = NativeObjects.get(objectHandle);
    return object == null ? 0 : of(type, object);
  }

  @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
  /** The empty element, which stands for null. */
  @Implementation protected static long nativeCreate() { return of(VARIANT, null); }
  @Implementation protected static int nativeGetObjectType(long handle) { Element e = NativeObjects.get(handle); return e == null ? -1 : e.type; }
  @Implementation protected static boolean nativeEquals(long handle, long other) { Element e = NativeObjects.get(handle); return e != null && e.equals(NativeObjects.get(other)); }
  @Implementation protected static long nativeClone(long handle) { return NativeObjects.handleOf(NativeObjects.get(handle)); }
  @Implementation protected static Long nativeGetInstanceId(long handle) { return NativeObjects.instanceId(handle); }

  @Implementation protected static long nativeFromBool(boolean value) { return of(BOOL, value); }
  @Implementation protected static boolean nativeGetValueAsBool(long handle) { return (Boolean) value(handle); }
  @Implementation protected static long nativeFromFloat32(float value) { return of(FLOAT32, value); }
  @Implementation protected static float nativeGetValueAsFloat32(long handle) { return ((Number) value(handle)).floatValue(); }
  @Implementation protected static long nativeFromFloat64(double value) { return of(FLOAT64, value); }
  @Implementation protected static double nativeGetValueAsFloat64(long handle) { return ((Number) value(handle)).doubleValue(); }
  @Implementation protected static long nativeFromInt16(short value) { return of(INT16, value); }
  @Implementation protected static short nativeGetValueAsInt16(long handle) { return ((Number) value(handle)).shortValue(); }
  @Implementation protected static long nativeFromInt32(int value) { return of(INT32, value); }
  @Implementation protected static int nativeGetValueAsInt32(long handle) { return ((Number) value(handle)).intValue(); }
  @Implementation protected static long nativeFromInt64(long value) { return of(INT64, value); }
  @Implementation protected static long nativeGetValueAsInt64(long handle) { return ((Number) value(handle)).longValue(); }
  @Implementation protected static byte nativeGetValueAsInt8(long handle) { return ((Number) value(handle)).byteValue(); }
  @Implementation protected static short nativeGetValueAsUInt8(long handle) { return ((Number) value(handle)).shortValue(); }
  @Implementation protected static int nativeGetValueAsUInt16(long handle) { return ((Number) value(handle)).intValue(); }
  @Implementation protected static long nativeGetValueAsUInt32(long handle) { return ((Number) value(handle)).longValue(); }
  @Implementation protected static long nativeGetValueAsUInt64(long handle) { return ((Number) value(handle)).longValue(); }

  @Implementation protected static long nativeFromString(byte[] value) {
    return of(STRING, value == null ? null : new String(value, StandardCharsets.UTF_8));
  }

  @Implementation protected static byte[] nativeGetValueAsString(long handle) {
    Object value = value(handle);
    return value == null ? null : value.toString().getBytes(StandardCharsets.UTF_8);
  }

  @Implementation protected static long nativeFromArray(long value) { return ofObject(ARRAY, value); }
  @Implementation protected static long nativeGetValueAsArray(long handle) { return NativeObjects.handleOf(value(handle)); }
  @Implementation protected static long nativeFromVector(long value) { return ofObject(VECTOR, value); }
  @Implementation protected static long nativeGetValueAsVector(long handle) { return NativeObjects.handleOf(value(handle)); }
  @Implementation protected static long nativeFromDictionary(long value) { return ofObject(DICTIONARY, value); }
  @Implementation protected static long nativeGetValueAsDictionary(long handle) { return NativeObjects.handleOf(value(handle)); }
  @Implementation protected static long nativeFromDateTime(long value) { return ofObject(DATETIME, value); }
  @Implementation protected static long nativeGetValueAsDateTime(long handle) { return NativeObjects.handleOf(value(handle)); }
  @Implementation protected static long nativeFromGeometry(long value) { return ofObject(GEOMETRY, value); }
  @Implementation protected static long nativeGetValueAsGeometry(long handle) { return NativeObjects.handleOf(value(handle)); }
  @Implementation protected static long nativeFromSpatialReference(long value) { return ofObject(SPATIALREFERENCE, value); }
  @Implementation protected static long nativeGetValueAsSpatialReference(long handle) { return NativeObjects.handleOf(value(handle)); }

  @Implementation protected static long nativeFromGraphic(long value) { return ofObject(GRAPHIC, value); }
  @Implementation protected static long nativeGetValueAsGraphic(long handle) { return NativeObjects.handleOf(value(handle)); }
  @Implementation protected static long nativeFromGraphicsOverlay(long value) { return ofObject(GRAPHICSOVERLAY, value); }
  @Implementation protected static long nativeGetValueAsGraphicsOverlay(long handle) { return NativeObjects.handleOf(value(handle)); }
  @Implementation protected static long nativeFromIdentifyGraphicsOverlayResult(long value) { return ofObject(IDENTIFYGRAPHICSOVERLAYRESULT, value); }
  @Implementation protected static long nativeGetValueAsIdentifyGraphicsOverlayResult(long handle) { return NativeObjects.handleOf(value(handle)); }
  @Implementation protected static long nativeFromIdentifyLayerResult(long value) { return ofObject(IDENTIFYLAYERRESULT, value); }
  @Implementation protected static long nativeGetValueAsIdentifyLayerResult(long handle) { return NativeObjects.handleOf(value(handle)); }
  @Implementation protected static long nativeFromLayer(long value) { return ofObject(LAYER, value); }
  @Implementation protected static long nativeGetValueAsLayer(long handle) { return NativeObjects.handleOf(value(handle)); }
  @Implementation protected static long nativeFromMap(long value) { return ofObject(MAP, value); }
  @Implementation protected static long nativeGetValueAsMap(long handle) { return NativeObjects.handleOf(value(handle)); }
  @Implementation protected static long nativeFromArcGISFeature(long value) { return ofObject(ShadowCoreFeatures.ARCGISFEATURE, value); }
  @Implementation protected static long nativeGetValueAsArcGISFeature(long handle) { return NativeObjects.handleOf(value(handle)); }
  @Implementation protected static long nativeFromFeature(long value) { return ofObject(33, value); }
  @Implementation protected static long nativeGetValueAsFeature(long handle) { return NativeObjects.handleOf(value(handle)); }
  @Implementation protected static long nativeGetValueAsFeatureQueryResult(long handle) { return NativeObjects.handleOf(value(handle)); }
  @Implementation protected static long nativeGetValueAsFeatureTable(long handle) { return NativeObjects.handleOf(value(handle)); }
  @Implementation protected static long nativeGetValueAsField(long handle) { return NativeObjects.handleOf(value(handle)); }
  @Implementation protected static long nativeGetValueAsFeatureEditResult(long handle) { return NativeObjects.handleOf(value(handle)); }
  @Implementation protected static long nativeFromUniqueValue(long value) { return ofObject(UNIQUEVALUE, value); }
  @Implementation protected static long nativeGetValueAsExportTileCacheParameters(long handle) { return NativeObjects.handleOf(value(handle)); }
  @Implementation protected static long nativeGetValueAsGenerateOfflineMapParameters(long handle) { return NativeObjects.handleOf(value(handle)); }
  @Implementation protected static long nativeGetValueAsGenerateOfflineMapParameterOverrides(long handle) { return NativeObjects.handleOf(value(handle)); }
  @Implementation protected static long nativeGetValueAsOfflineMapUpdatesInfo(long handle) { return NativeObjects.handleOf(value(handle)); }
  @Implementation protected static long nativeGetValueAsOfflineMapSyncParameters(long handle) { return NativeObjects.handleOf(value(handle)); }
  @Implementation protected static long nativeGetValueAsSyncGeodatabaseParameters(long handle) { return NativeObjects.handleOf(value(handle)); }
}
