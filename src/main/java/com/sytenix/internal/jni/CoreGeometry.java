/*
 * Wraps a native geometry handle and forwards property queries, equality tests and JSON conversion
 * to static native calls keyed by mHandle. Geometries come from JSON or from raw handles.
 * createFromHandle reads the native object type and hands the handle to the point, envelope,
 * polyline, polygon or multipoint factory, or wraps it as a plain CoreGeometry for any other type.
 * JSON text crosses the boundary as UTF-8 byte arrays in both directions. close, dispose and
 * finalization destroy the native object once through disposeInner.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native geometry; createFromHandle picks the subclass of its geometry type.
 */
public class CoreGeometry implements Closeable, CoreJSONSerializable {

  static {
    // Runs when the class is initialized, before the static JSON factories or any native call.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreGeometry() {
  }

  public static CoreGeometry fromJSON(final String json) {
    // The JSON is parsed natively and the result goes through createFromHandle, so the caller gets
    // the subclass for its type, or null when the native call returns 0.
    return CoreGeometry.createFromHandle(nativeFromJSON((json != null ? json.getBytes(StandardCharsets.UTF_8) : null)));
  }

  public static CoreGeometry fromJSONWithSpatialReference(final String json, final CoreSpatialReference spatialReference) {
    // The JSON bytes are passed as in fromJSON, and a null spatial reference is sent as handle 0.
    return CoreGeometry.createFromHandle(nativeFromJSONWithSpatialReference((json != null ? json.getBytes(StandardCharsets.UTF_8) : null), (spatialReference != null ? spatialReference.getHandle() : 0)));
  }

  public CoreGeometryType getObjectType() {
    // This reads the type of this instance through nativeGetObjectType2. createFromHandle uses the
    // static nativeGetObjectType on a raw handle before any wrapper exists.
    return CoreGeometryType.fromValue(nativeGetObjectType2(getHandle()));
  }

  public CoreGeometryDimension getDimension() {
    return CoreGeometryDimension.fromValue(nativeGetDimension(getHandle()));
  }

  public CoreEnvelope getExtent() {
    // The extent is wrapped directly by the envelope factory, without the type dispatch in
    // createFromHandle.
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
  }

  public boolean getHasCurves() {
    return nativeGetHasCurves(getHandle());
  }

  public boolean getHasM() {
    return nativeGetHasM(getHandle());
  }

  public boolean getHasZ() {
    return nativeGetHasZ(getHandle());
  }

  public boolean getIsEmpty() {
    return nativeGetIsEmpty(getHandle());
  }

  public long getHash() {
    return nativeGetHash(getHandle());
  }

  public CoreSpatialReference getSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
  }

  public boolean equals(final CoreGeometry other) {
    // This overloads equals rather than overriding Object.equals, so equals(Object) still compares
    // by identity. A null other becomes handle 0.
    return nativeEquals(getHandle(), (other != null ? other.getHandle() : 0));
  }

  public boolean equalsWithTolerance(final CoreGeometry other, final double tolerance) {
    // Works like equals, but the tolerance is passed to the native comparison. A null other
    // becomes handle 0.
    return nativeEqualsWithTolerance(getHandle(), (other != null ? other.getHandle() : 0), tolerance);
  }

  @Override
  public String toJSON() {
    byte[] bytes = nativeToJSON(getHandle());
    // A null byte array gives null rather than an empty string.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  @Override
  public CoreDictionary getUnknownJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }

  @Override
  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreGeometry createCoreGeometryFromHandle(final long handle) {
    CoreGeometry result = null;
    if (handle != 0) {
      // This always builds the base type, whatever the native type is. createFromHandle calls it
      // only for types without a listed subclass.
      result = new CoreGeometry();
      result.mHandle = handle;
    }
    return result;
  }

  /** Wraps the handle in the subclass that its native object type names. */
  public static CoreGeometry createFromHandle(final long handle) {
    // Returns before nativeGetObjectType is asked about a zero handle.
    if (handle == 0) {
      return null;
    }
    // No wrapper exists before this switch, and each branch builds exactly one. For example, a
    // handle whose type maps to POLYGON becomes a CorePolygon and nothing else.
    switch (CoreGeometryType.fromValue(nativeGetObjectType(handle))) {
      case POINT:
        return CorePoint.createCorePointFromHandle(handle);
      case ENVELOPE:
        return CoreEnvelope.createCoreEnvelopeFromHandle(handle);
      case POLYLINE:
        return CorePolyline.createCorePolylineFromHandle(handle);
      case POLYGON:
        return CorePolygon.createCorePolygonFromHandle(handle);
      case MULTIPOINT:
        return CoreMultipoint.createCoreMultipointFromHandle(handle);
      default:
        // Any type not listed above gets a plain CoreGeometry wrapper.
        return createCoreGeometryFromHandle(handle);
    }
  }

  public long getHandle() {
    return mHandle;
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets the native object be destroyed only once, even if dispose and the
    // finalizer race. Later calls do nothing.
    if (mDisposed.compareAndSet(false, true)) {
      if (mHandle != 0) {
        nativeDestroy(mHandle);
      }
      // After disposal getHandle returns 0.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions are logged and not rethrown, so super.finalize still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGeometry.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public static native void nativeDestroy(long handle);
  /**
   * Protected, unlike the private instance-level nativeGetObjectType2.
   */
  protected static native int nativeGetObjectType(long handle);
  private static native long nativeFromJSON(byte[] json);
  private static native long nativeFromJSONWithSpatialReference(byte[] json, long spatialReference);
  private static native int nativeGetObjectType2(long handle);
  private static native int nativeGetDimension(long handle);
  private static native long nativeGetExtent(long handle);
  private static native boolean nativeGetHasCurves(long handle);
  private static native boolean nativeGetHasM(long handle);
  private static native boolean nativeGetHasZ(long handle);
  private static native boolean nativeGetIsEmpty(long handle);
  private static native long nativeGetHash(long handle);
  private static native long nativeGetSpatialReference(long handle);
  private static native boolean nativeEquals(long handle, long other);
  private static native boolean nativeEqualsWithTolerance(long handle, long other, double tolerance);
  private static native byte[] nativeToJSON(long handle);
  private static native long nativeGetUnknownJSON(long handle);
  private static native long nativeGetUnsupportedJSON(long handle);
}
