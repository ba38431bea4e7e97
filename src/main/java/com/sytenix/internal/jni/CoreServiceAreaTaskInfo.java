/*
 * Wraps a native description of a service area task's settings, such as default cutoffs, travel
 * modes, cost and restriction attributes, output spatial reference and whether polygons or
 * polylines are returned. Each getter passes mHandle to a static native function and converts the
 * result: strings, doubles and booleans come back directly, int codes go through the enum's
 * fromValue, and handles are wrapped in CoreArray, CoreDictionary, CoreSpatialReference or
 * CoreDateTime. Instances come from createCoreServiceAreaTaskInfoFromHandle, and disposal destroys
 * the handle once under an atomic flag.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native service area task info through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreServiceAreaTaskInfo implements Closeable {
  static {
    // Runs when the class first loads, ahead of any native call made through a getter.
    ArcGISEnvironment.initialize();
  }

  /**
   * Native info pointer; stays 0 for a wrapper built with the no-argument constructor until the
   * factory sets it, and returns to 0 after disposal.
   */
  protected long mHandle;

  /**
   * Guards disposeInner so close, dispose and finalize together release the handle only once.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreServiceAreaTaskInfo() {
  }

  /**
   * Handle 0 yields null rather than an empty wrapper; any other handle is adopted as is and
   * destroyed when this wrapper is disposed.
   */
  public static CoreServiceAreaTaskInfo createCoreServiceAreaTaskInfoFromHandle(long handle) {
    CoreServiceAreaTaskInfo result = null;
    if (handle != 0) {
      result = new CoreServiceAreaTaskInfo();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreArray getAccumulateAttributeNames() {
    // A new CoreArray wrapper is built around the returned handle on each call.
    return CoreArray.createFromHandle(nativeGetAccumulateAttributeNames(getHandle()));
  }

  public CoreDictionary getCostAttributes() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetCostAttributes(getHandle()));
  }

  public CoreArray getDefaultImpedanceCutoffs() {
    return CoreArray.createFromHandle(nativeGetDefaultImpedanceCutoffs(getHandle()));
  }

  public String getDefaultTravelModeName() {
    return nativeGetDefaultTravelModeName(getHandle());
  }

  public CoreServiceAreaPolygonCutoffGeometry getGeometryAtCutoff() {
    // The native int code is mapped through fromValue; the same pattern serves overlap geometry,
    // polygon detail and travel direction.
    return CoreServiceAreaPolygonCutoffGeometry.fromValue(nativeGetGeometryAtCutoff(getHandle()));
  }

  public CoreServiceAreaOverlapGeometry getGeometryAtOverlap() {
    return CoreServiceAreaOverlapGeometry.fromValue(nativeGetGeometryAtOverlap(getHandle()));
  }

  public double getMaxLocatingDistance() {
    return nativeGetMaxLocatingDistance(getHandle());
  }

  public String getNetworkName() {
    return nativeGetNetworkName(getHandle());
  }

  public CoreSpatialReference getOutputSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetOutputSpatialReference(getHandle()));
  }

  public double getPolygonBufferDistance() {
    return nativeGetPolygonBufferDistance(getHandle());
  }

  public CoreServiceAreaPolygonDetail getPolygonDetail() {
    return CoreServiceAreaPolygonDetail.fromValue(nativeGetPolygonDetail(getHandle()));
  }

  public CoreDictionary getRestrictionAttributes() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetRestrictionAttributes(getHandle()));
  }

  public boolean getReturnPolygons() {
    return nativeGetReturnPolygons(getHandle());
  }

  public boolean getReturnPolylines() {
    return nativeGetReturnPolylines(getHandle());
  }

  public CoreDateTime getStartTime() {
    // The start time arrives as a native handle and is wrapped in a fresh CoreDateTime on each
    // call.
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetStartTime(getHandle()));
  }

  public CoreArray getSupportedRestrictionUsageParameterValues() {
    return CoreArray.createFromHandle(nativeGetSupportedRestrictionUsageParameterValues(getHandle()));
  }

  public CoreTravelDirection getTravelDirection() {
    return CoreTravelDirection.fromValue(nativeGetTravelDirection(getHandle()));
  }

  public CoreArray getTravelModes() {
    return CoreArray.createFromHandle(nativeGetTravelModes(getHandle()));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  /**
   * The native object is destroyed only when a handle exists, and mHandle is zeroed afterwards so
   * later getters pass 0.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Disposal errors during finalization are printed to standard error, not rethrown, and
    // super.finalize always runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreServiceAreaTaskInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetDefaultTravelModeName(long handle);
  private static native String nativeGetNetworkName(long handle);
  private static native boolean nativeGetReturnPolygons(long handle);
  private static native boolean nativeGetReturnPolylines(long handle);
  private static native double nativeGetMaxLocatingDistance(long handle);
  private static native double nativeGetPolygonBufferDistance(long handle);
  private static native int nativeGetGeometryAtCutoff(long handle);
  private static native int nativeGetGeometryAtOverlap(long handle);
  private static native int nativeGetPolygonDetail(long handle);
  private static native int nativeGetTravelDirection(long handle);
  private static native long nativeGetAccumulateAttributeNames(long handle);
  private static native long nativeGetCostAttributes(long handle);
  private static native long nativeGetDefaultImpedanceCutoffs(long handle);
  private static native long nativeGetOutputSpatialReference(long handle);
  private static native long nativeGetRestrictionAttributes(long handle);
  private static native long nativeGetStartTime(long handle);
  private static native long nativeGetSupportedRestrictionUsageParameterValues(long handle);
  private static native long nativeGetTravelModes(long handle);
  private static native void nativeDestroy(long handle);
}
