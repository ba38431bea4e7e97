/*
 * Wraps a native geometry builder handle, so callers can query its state, replace its geometry and
 * produce a geometry through static native calls keyed by mHandle. A builder starts from an
 * existing geometry or from a geometry type plus a spatial reference. Both routes go through
 * createFromHandle, which reads the native builder type and returns the point, envelope, polyline,
 * polygon or multipoint builder, or a plain CoreGeometryBuilder otherwise. toGeometry types its
 * output the same way, through CoreGeometry.createFromHandle. Disposal destroys the native builder
 * once and leaves mHandle at 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native geometry builder; createFromHandle picks the subclass of its builder type.
 */
public class CoreGeometryBuilder implements Closeable {

  static {
    // Runs when the class is initialized, before the static creation methods or any native call.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreGeometryBuilder() {
  }

  public static CoreGeometryBuilder createFromGeometry(final CoreGeometry geometry) {
    // A null geometry is sent as 0. The returned handle goes through createFromHandle, so a 0
    // result gives null.
    return CoreGeometryBuilder.createFromHandle(nativeCreateFromGeometry((geometry != null ? geometry.getHandle() : 0)));
  }

  public static CoreGeometryBuilder createFromGeometryTypeAndSpatialReference(final CoreGeometryType geometryType, final CoreSpatialReference spatialReference) {
    // A null geometryType throws NullPointerException before the native call. A null spatial
    // reference is sent as 0.
    return CoreGeometryBuilder.createFromHandle(nativeCreateFromGeometryTypeAndSpatialReference(geometryType.getValue(), (spatialReference != null ? spatialReference.getHandle() : 0)));
  }

  public CoreGeometryBuilderType getObjectType() {
    // This reads the type of this instance through nativeGetObjectType2, while createFromHandle
    // uses nativeGetObjectType on a raw handle.
    return CoreGeometryBuilderType.fromValue(nativeGetObjectType2(getHandle()));
  }

  public CoreEnvelope getExtent() {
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

  public boolean getIsSketchValid() {
    return nativeGetIsSketchValid(getHandle());
  }

  public CoreSpatialReference getSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
  }

  public void replaceGeometry(final CoreGeometry geometry) {
    // Only the native content changes, and mHandle stays the same. A null geometry is sent as 0.
    nativeReplaceGeometry(getHandle(), (geometry != null ? geometry.getHandle() : 0));
  }

  public CoreGeometry toGeometry() {
    // Each call asks native for a geometry handle and types it through
    // CoreGeometry.createFromHandle. For example, a handle whose type maps to POINT comes back as
    // a CorePoint.
    return CoreGeometry.createFromHandle(nativeToGeometry(getHandle()));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreGeometryBuilder createCoreGeometryBuilderFromHandle(final long handle) {
    CoreGeometryBuilder result = null;
    if (handle != 0) {
      // This always builds the base type. createFromHandle uses it only for builder types without
      // a listed subclass.
      result = new CoreGeometryBuilder();
      result.mHandle = handle;
    }
    return result;
  }

  /** Wraps the handle in the subclass that its native object type names. */
  public static CoreGeometryBuilder createFromHandle(final long handle) {
    // Returns before nativeGetObjectType is asked about a zero handle.
    if (handle == 0) {
      return null;
    }
    // Exactly one wrapper is built for the handle, in the branch matching its native builder type.
    // For example, POLYGONBUILDER gives a CorePolygonBuilder.
    switch (CoreGeometryBuilderType.fromValue(nativeGetObjectType(handle))) {
      case POINTBUILDER:
        return CorePointBuilder.createCorePointBuilderFromHandle(handle);
      case ENVELOPEBUILDER:
        return CoreEnvelopeBuilder.createCoreEnvelopeBuilderFromHandle(handle);
      case POLYLINEBUILDER:
        return CorePolylineBuilder.createCorePolylineBuilderFromHandle(handle);
      case POLYGONBUILDER:
        return CorePolygonBuilder.createCorePolygonBuilderFromHandle(handle);
      case MULTIPOINTBUILDER:
        return CoreMultipointBuilder.createCoreMultipointBuilderFromHandle(handle);
      default:
        // Any builder type not listed above gets a plain CoreGeometryBuilder wrapper.
        return createCoreGeometryBuilderFromHandle(handle);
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
      System.err.println("Error - exception thrown in finalizer of CoreGeometryBuilder.\n" + e.getMessage());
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
  private static native long nativeCreateFromGeometry(long geometry);
  private static native long nativeCreateFromGeometryTypeAndSpatialReference(int geometryType, long spatialReference);
  private static native int nativeGetObjectType2(long handle);
  private static native long nativeGetExtent(long handle);
  private static native boolean nativeGetHasCurves(long handle);
  private static native boolean nativeGetHasM(long handle);
  private static native boolean nativeGetHasZ(long handle);
  private static native boolean nativeGetIsEmpty(long handle);
  private static native boolean nativeGetIsSketchValid(long handle);
  private static native long nativeGetSpatialReference(long handle);
  private static native void nativeReplaceGeometry(long handle, long geometry);
  private static native long nativeToGeometry(long handle);
}
