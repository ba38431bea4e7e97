/*
 * Stand-in for the native runtime core: the natives of CoreQueryParameters, a plain holder of what
 * callers set (QueryParams). Its object ids, order-by fields and out fields are vectors and its URL
 * parameters a dictionary (NativeObjects.ElementList and ElementMap), kept by the holder, so
 * callers fill them in place. A new one returns geometry, has no limits and intersects.
 */
package stubs.runtimecore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import stubs.runtimecore.NativeObjects.ElementList;
import stubs.runtimecore.NativeObjects.ElementMap;

@Implements(className = "com.sytenix.internal.jni.CoreQueryParameters")
public class ShadowCoreQueryParameters {
  // CoreElementType codes
  static final int INT64 = 63, ORDERBY = 80, STRING = 105;
  // CoreSpatialRelationship code
  static final int INTERSECTS = 3;

  public static final class QueryParams {
    public String whereClause = "";
    public Object geometry;
    public Object outSpatialReference;
    public Object timeExtent;
    public boolean returnGeometry = true;
    public double maxAllowableOffset;
    public int maxFeatures;
    public int resultOffset;
    public int spatialRelationship = INTERSECTS;
    public final ElementList objectIds = new ElementList(INT64);
    public final ElementList orderByFields = new ElementList(ORDERBY);
    public final ElementList outFields = new ElementList(STRING);
    public final ElementMap urlParameters = new ElementMap(STRING, STRING);
  }

  static QueryParams params(long handle) {
    return NativeObjects.get(handle);
  }

  @Implementation protected static long nativeCreate() { return NativeObjects.handleOf(new QueryParams()); }
  @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }

  @Implementation protected static String nativeGetWhereClause(long handle) { return params(handle).whereClause; }
  @Implementation protected static void nativeSetWhereClause(long handle, String value) { params(handle).whereClause = value; }
  @Implementation protected static long nativeGetGeometry(long handle) { return NativeObjects.handleOf(params(handle).geometry); }
  @Implementation protected static void nativeSetGeometry(long handle, long geometry) { params(handle).geometry = NativeObjects.get(geometry); }
  @Implementation protected static long nativeGetOutSpatialReference(long handle) { return NativeObjects.handleOf(params(handle).outSpatialReference); }
  @Implementation protected static void nativeSetOutSpatialReference(long handle, long spatialReference) { params(handle).outSpatialReference = NativeObjects.get(spatialReference); }
  @Implementation protected static long nativeGetTimeExtent(long handle) { return NativeObjects.handleOf(params(handle).timeExtent); }
  @Implementation protected static void nativeSetTimeExtent(long handle, long timeExtent) { params(handle).timeExtent = NativeObjects.get(timeExtent); }
  @Implementation protected static boolean nativeGetReturnGeometry(long handle) { return params(handle).returnGeometry; }
  @Implementation protected static void nativeSetReturnGeometry(long handle, boolean value) { params(handle).returnGeometry = value; }
  @Implementation protected static double nativeGetMaxAllowableOffset(long handle) { return params(handle).maxAllowableOffset; }
  @Implementation protected static void nativeSetMaxAllowableOffset(long handle, double value) { params(handle).maxAllowableOffset = value; }
  @Implementation protected static int nativeGetMaxFeatures(long handle) { return params(handle).maxFeatures; }
  @Implementation protected static void nativeSetMaxFeatures(long handle, int value) { params(handle).maxFeatures = value; }
  @Implementation protected static int nativeGetResultOffset(long handle) { return params(handle).resultOffset; }
  @Implementation protected static void nativeSetResultOffset(long handle, int value) { params(handle).resultOffset = value; }
  @Implementation protected static int nativeGetSpatialRelationship(long handle) { return params(handle).spatialRelationship; }
  @Implementation protected static void nativeSetSpatialRelationship(long handle, int value) { params(handle).spatialRelationship = value; }

  @Implementation protected static long nativeGetObjectIds(long handle) { return NativeObjects.handleOf(params(handle).objectIds); }
  @Implementation protected static long nativeGetOrderByFields(long handle) { return NativeObjects.handleOf(params(handle).orderByFields); }
  @Implementation protected static long nativeGetOutFields(long handle) { return NativeObjects.handleOf(params(handle).outFields); }
  @Implementation protected static long nativeGetUrlParameters(long handle) { return NativeObjects.handleOf(params(handle).urlParameters); }
}
