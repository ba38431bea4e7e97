/*
 * Holds the settings of a feature query in a native object and exposes them as typed getters and
 * setters, each forwarding to a static native method on the handle. Object values cross the
 * boundary as handles: setters send the argument's handle, or zero for null, and getters wrap the
 * returned handle through the result type's FromHandle factory. Enums travel as ints through
 * getValue and fromValue. The public constructor creates a fresh native object, while the private
 * one adopts a handle passed in by createCoreQueryParametersFromHandle. After dispose the handle
 * is zero, and every later getter and setter passes that zero to native.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native query parameters through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreQueryParameters implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreQueryParameters() {
    // Allocates the native object that this wrapper owns. disposeInner destroys it.
    mHandle = nativeCreate();
  }

  /**
   * Reachable only through createCoreQueryParametersFromHandle, which filters out zero. This
   * constructor therefore adopts an existing non-zero handle instead of creating one.
   */
  private CoreQueryParameters(long handle) {
    mHandle = handle;
  }

  public static CoreQueryParameters createCoreQueryParametersFromHandle(long handle) {
    CoreQueryParameters result = null;
    if (handle != 0) {
      result = new CoreQueryParameters(handle);
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreGeometry getGeometry() {
    return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
  }

  public double getMaxAllowableOffset() {
    return nativeGetMaxAllowableOffset(getHandle());
  }

  public int getMaxFeatures() {
    return nativeGetMaxFeatures(getHandle());
  }

  /**
   * Object ids, order-by fields, out fields and URL parameters have getters but no setters in this
   * class.
   */
  public CoreVector getObjectIds() {
    return CoreVector.createCoreVectorFromHandle(nativeGetObjectIds(getHandle()));
  }

  public CoreVector getOrderByFields() {
    return CoreVector.createCoreVectorFromHandle(nativeGetOrderByFields(getHandle()));
  }

  public CoreVector getOutFields() {
    return CoreVector.createCoreVectorFromHandle(nativeGetOutFields(getHandle()));
  }

  public CoreSpatialReference getOutSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetOutSpatialReference(getHandle()));
  }

  public int getResultOffset() {
    return nativeGetResultOffset(getHandle());
  }

  public boolean getReturnGeometry() {
    return nativeGetReturnGeometry(getHandle());
  }

  public CoreSpatialRelationship getSpatialRelationship() {
    // Converts the native int back into the enum through fromValue. The matching setter sends the
    // enum's getValue.
    return CoreSpatialRelationship.fromValue(nativeGetSpatialRelationship(getHandle()));
  }

  public CoreTimeExtent getTimeExtent() {
    return CoreTimeExtent.createCoreTimeExtentFromHandle(nativeGetTimeExtent(getHandle()));
  }

  public CoreDictionary getUrlParameters() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUrlParameters(getHandle()));
  }

  public String getWhereClause() {
    return nativeGetWhereClause(getHandle());
  }

  public void setGeometry(CoreGeometry geometry) {
    // A null geometry is sent as handle zero. setOutSpatialReference and setTimeExtent map null to
    // zero in the same way.
    nativeSetGeometry(getHandle(), (geometry != null ? geometry.getHandle() : 0));
  }

  public void setMaxAllowableOffset(double value) {
    nativeSetMaxAllowableOffset(getHandle(), value);
  }

  public void setMaxFeatures(int value) {
    nativeSetMaxFeatures(getHandle(), value);
  }

  public void setOutSpatialReference(CoreSpatialReference spatialReference) {
    nativeSetOutSpatialReference(getHandle(), (spatialReference != null ? spatialReference.getHandle() : 0));
  }

  public void setResultOffset(int value) {
    nativeSetResultOffset(getHandle(), value);
  }

  public void setReturnGeometry(boolean value) {
    nativeSetReturnGeometry(getHandle(), value);
  }

  public void setSpatialRelationship(CoreSpatialRelationship spatialRelationship) {
    // The argument must not be null. getValue is called on it directly, so null throws
    // NullPointerException before native is reached.
    nativeSetSpatialRelationship(getHandle(), spatialRelationship.getValue());
  }

  public void setTimeExtent(CoreTimeExtent timeExtent) {
    nativeSetTimeExtent(getHandle(), (timeExtent != null ? timeExtent.getHandle() : 0));
  }

  public void setWhereClause(String value) {
    // The string is passed to native unchanged, including null.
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
    // compareAndSet makes destruction happen once, even if dispose and the finalizer race. The
    // handle is zeroed afterwards, so later calls pass zero instead of a freed handle.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Errors during finalization are printed and not rethrown, so super.finalize in the finally
    // block still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreQueryParameters.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetWhereClause(long handle);
  private static native boolean nativeGetReturnGeometry(long handle);
  private static native double nativeGetMaxAllowableOffset(long handle);
  private static native int nativeGetMaxFeatures(long handle);
  private static native int nativeGetResultOffset(long handle);
  private static native int nativeGetSpatialRelationship(long handle);
  private static native long nativeCreate();
  private static native long nativeGetGeometry(long handle);
  private static native long nativeGetObjectIds(long handle);
  private static native long nativeGetOrderByFields(long handle);
  private static native long nativeGetOutFields(long handle);
  private static native long nativeGetOutSpatialReference(long handle);
  private static native long nativeGetTimeExtent(long handle);
  private static native long nativeGetUrlParameters(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeSetGeometry(long handle, long geometry);
  private static native void nativeSetMaxAllowableOffset(long handle, double value);
  private static native void nativeSetMaxFeatures(long handle, int value);
  private static native void nativeSetOutSpatialReference(long handle, long spatialReference);
  private static native void nativeSetResultOffset(long handle, int value);
  private static native void nativeSetReturnGeometry(long handle, boolean value);
  private static native void nativeSetSpatialRelationship(long handle, int spatialRelationship);
  private static native void nativeSetTimeExtent(long handle, long timeExtent);
  private static native void nativeSetWhereClause(long handle, String value);
}
