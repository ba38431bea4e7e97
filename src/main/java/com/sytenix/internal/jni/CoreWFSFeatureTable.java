/*
 * Wraps a native WFS feature table on top of CoreFeatureTable, whose inherited mHandle the
 * constructors fill with the result of a native create call. Getters turn native ints into enums
 * through fromValue and native handles into wrappers, while setters send enum values or handles,
 * with 0 for a null object. The two populate methods start native work and hand back a CoreTask
 * wrapper for it. dispose runs this class's guard and then CoreFeatureTable.dispose, and the
 * finalizer runs the guard before the superclass finalizer.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native wfs feature table through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreWFSFeatureTable extends CoreFeatureTable {
  /**
   * Set once by compareAndSet so the guarded block in disposeInner runs at most once across
   * dispose and finalization.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreWFSFeatureTable() {
  }

  public CoreWFSFeatureTable(CoreWFSLayerInfo wFSLayerInfo) {
    // A null layer info is passed to native code as handle 0.
    mHandle = nativeCreateWithWFSLayerInfo((wFSLayerInfo != null ? wFSLayerInfo.getHandle() : 0));
  }

  /**
   * Both strings are passed unchanged to nativeCreateWithArg0Arg1, and its returned handle becomes
   * this wrapper's handle.
   */
  public CoreWFSFeatureTable(String arg0, String arg1) {
    mHandle = nativeCreateWithArg0Arg1(arg0, arg1);
  }

  /**
   * A zero handle gives null; otherwise the handle is stored directly in a new wrapper without any
   * native call.
   */
  public static CoreWFSFeatureTable createCoreWFSFeatureTableFromHandle(long handle) {
    CoreWFSFeatureTable result = null;
    if (handle != 0) {
      result = new CoreWFSFeatureTable();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreOGCAxisOrder getAxisOrder() {
    return CoreOGCAxisOrder.fromValue(nativeGetAxisOrder(getHandle()));
  }

  public CoreFeatureRequestMode getFeatureRequestMode() {
    return CoreFeatureRequestMode.fromValue(nativeGetFeatureRequestMode(getHandle()));
  }

  public CoreOGCAxisOrder getFilterAxisOrder() {
    return CoreOGCAxisOrder.fromValue(nativeGetFilterAxisOrder(getHandle()));
  }

  public CoreWFSLayerInfo getLayerInfo() {
    // Wrapped with createCoreWFSLayerInfoFromHandle, so a 0 from native gives null and a nonzero
    // handle is owned and later destroyed by the returned wrapper.
    return CoreWFSLayerInfo.createCoreWFSLayerInfoFromHandle(nativeGetLayerInfo(getHandle()));
  }

  public CoreSpatialReference getPreferredSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetPreferredSpatialReference(getHandle()));
  }

  public String getUrl() {
    return nativeGetUrl(getHandle());
  }

  public void setAxisOrder(CoreOGCAxisOrder oGCAxisOrder) {
    // getValue is called on the argument before the native call, so a null order throws
    // NullPointerException; the same holds for the other enum setters.
    nativeSetAxisOrder(getHandle(), oGCAxisOrder.getValue());
  }

  public void setFeatureRequestMode(CoreFeatureRequestMode featureRequestMode) {
    nativeSetFeatureRequestMode(getHandle(), featureRequestMode.getValue());
  }

  public void setFilterAxisOrder(CoreOGCAxisOrder oGCAxisOrder) {
    nativeSetFilterAxisOrder(getHandle(), oGCAxisOrder.getValue());
  }

  public void setPreferredSpatialReference(CoreSpatialReference spatialReference) {
    nativeSetPreferredSpatialReference(getHandle(), (spatialReference != null ? spatialReference.getHandle() : 0));
  }

  public CoreTask populateFromService(CoreQueryParameters queryParameters, boolean clearCache, CoreVector vector) {
    // Null query parameters or vector are sent as 0; the native task handle is wrapped by
    // CoreTask.createCoreTaskFromHandle, which yields null for 0.
    return CoreTask.createCoreTaskFromHandle(nativePopulateFromService(getHandle(), (queryParameters != null ? queryParameters.getHandle() : 0), clearCache, (vector != null ? vector.getHandle() : 0)));
  }

  public CoreTask populateFromServiceWithXML(String xmlRequest, boolean clearCache) {
    // The XML request string goes to native code unchanged, alongside the clearCache flag.
    return CoreTask.createCoreTaskFromHandle(nativePopulateFromServiceWithXML(getHandle(), xmlRequest, clearCache));
  }

  /**
   * Runs this class's guard first and the CoreFeatureTable disposal after it.
   */
  public void dispose() {
    disposeInner();
    super.dispose();
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
    }
  }

  @Override
  public void finalize() throws Throwable {
    // An Exception from disposeInner is logged to standard error instead of propagating, so
    // super.finalize in the finally block always runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreWFSFeatureTable.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetUrl(long handle);
  private static native int nativeGetAxisOrder(long handle);
  private static native int nativeGetFeatureRequestMode(long handle);
  private static native int nativeGetFilterAxisOrder(long handle);
  private static native long nativeCreateWithArg0Arg1(String arg0, String arg1);
  private static native long nativeCreateWithWFSLayerInfo(long wFSLayerInfo);
  private static native long nativeGetLayerInfo(long handle);
  private static native long nativeGetPreferredSpatialReference(long handle);
  private static native long nativePopulateFromService(long handle, long queryParameters, boolean clearCache, long vector);
  private static native long nativePopulateFromServiceWithXML(long handle, String xmlRequest, boolean clearCache);
  private static native void nativeSetAxisOrder(long handle, int oGCAxisOrder);
  private static native void nativeSetFeatureRequestMode(long handle, int featureRequestMode);
  private static native void nativeSetFilterAxisOrder(long handle, int oGCAxisOrder);
  private static native void nativeSetPreferredSpatialReference(long handle, long spatialReference);
}
