/*
 * Gathers the settings of a statistics query in a native object reached through mHandle: statistic
 * definitions, group-by and order-by field lists, a geometry with its spatial relationship, a time
 * extent and a where clause. The lists are read back as CoreVector wrappers and have no setters
 * here; the only list input is the CoreVector given to the constructor. The geometry, spatial
 * relationship, time extent and where clause can be replaced, with objects crossing as handles and
 * null sent as zero.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native statistics query parameters through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreStatisticsQueryParameters implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  /**
   * Set on the first disposal. compareAndSet lets only one of close, dispose or the finalizer call
   * nativeDestroy.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Creates no native object; the factory sets mHandle afterwards.
   */
  public CoreStatisticsQueryParameters() {
  }

  public CoreStatisticsQueryParameters(CoreVector vector) {
    // A null vector is sent as handle zero.
    mHandle = nativeCreateWithVector((vector != null ? vector.getHandle() : 0));
  }

  public static CoreStatisticsQueryParameters createCoreStatisticsQueryParametersFromHandle(long handle) {
    CoreStatisticsQueryParameters result = null;
    if (handle != 0) {
      result = new CoreStatisticsQueryParameters();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreGeometry getGeometry() {
    return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
  }

  public CoreVector getGroupByFieldNames() {
    return CoreVector.createCoreVectorFromHandle(nativeGetGroupByFieldNames(getHandle()));
  }

  public CoreVector getOrderByFields() {
    return CoreVector.createCoreVectorFromHandle(nativeGetOrderByFields(getHandle()));
  }

  public CoreSpatialRelationship getSpatialRelationship() {
    // fromValue maps the int from native code to the enum.
    return CoreSpatialRelationship.fromValue(nativeGetSpatialRelationship(getHandle()));
  }

  public CoreVector getStatisticDefinitions() {
    return CoreVector.createCoreVectorFromHandle(nativeGetStatisticDefinitions(getHandle()));
  }

  public CoreTimeExtent getTimeExtent() {
    return CoreTimeExtent.createCoreTimeExtentFromHandle(nativeGetTimeExtent(getHandle()));
  }

  public String getWhereClause() {
    // The where clause comes back directly as a Java String, not as UTF-8 bytes.
    return nativeGetWhereClause(getHandle());
  }

  public void setGeometry(CoreGeometry geometry) {
    // A null geometry is sent as handle zero.
    nativeSetGeometry(getHandle(), (geometry != null ? geometry.getHandle() : 0));
  }

  public void setSpatialRelationship(CoreSpatialRelationship spatialRelationship) {
    // spatialRelationship must not be null: getValue runs first, so null throws
    // NullPointerException before any native call.
    nativeSetSpatialRelationship(getHandle(), spatialRelationship.getValue());
  }

  public void setTimeExtent(CoreTimeExtent timeExtent) {
    // A null time extent is sent as handle zero.
    nativeSetTimeExtent(getHandle(), (timeExtent != null ? timeExtent.getHandle() : 0));
  }

  public void setWhereClause(String value) {
    nativeSetWhereClause(getHandle(), value);
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroed so that later calls pass handle zero instead of the destroyed handle.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Failures are printed to standard error instead of being propagated, and super.finalize
      // still runs in the finally block.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreStatisticsQueryParameters.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetWhereClause(long handle);
  private static native int nativeGetSpatialRelationship(long handle);
  private static native long nativeCreateWithVector(long vector);
  private static native long nativeGetGeometry(long handle);
  private static native long nativeGetGroupByFieldNames(long handle);
  private static native long nativeGetOrderByFields(long handle);
  private static native long nativeGetStatisticDefinitions(long handle);
  private static native long nativeGetTimeExtent(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeSetGeometry(long handle, long geometry);
  private static native void nativeSetSpatialRelationship(long handle, int spatialRelationship);
  private static native void nativeSetTimeExtent(long handle, long timeExtent);
  private static native void nativeSetWhereClause(long handle, String value);
}
