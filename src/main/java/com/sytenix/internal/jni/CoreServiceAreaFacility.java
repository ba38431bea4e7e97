/*
 * Exposes a native service area facility's location, name, bearing, navigation and cost settings
 * through getters and setters that each pass mHandle to a static native method. A facility is
 * either built from a point by the point constructor or adopted from an existing handle by the
 * factory, which clone also uses. Object results come back wrapped through their types' factories,
 * and enums are converted with fromValue and getValue. Null object arguments become handle 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native service area facility through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreServiceAreaFacility implements Closeable {
  static {
    // Runs once when the class is initialized, so it comes before the first native call made
    // through any instance.
    ArcGISEnvironment.initialize();
  }

  /**
   * Protected, so the package and subclasses can read it. A value of 0 means there is no native
   * object, either before the factory assigns one or after disposal.
   */
  protected long mHandle;

  /**
   * Flips to true on the first dispose, close or finalization and never back, which keeps
   * nativeDestroy from running a second time.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Creates no native object; mHandle stays 0 until the factory assigns a handle.
   */
  public CoreServiceAreaFacility() {
  }

  public CoreServiceAreaFacility(CorePoint point) {
    // A null point is sent to native code as handle 0.
    mHandle = nativeCreateWithPoint((point != null ? point.getHandle() : 0));
  }

  /**
   * Returns null for handle 0, so callers such as clone must check the result. Any other handle is
   * taken over by the new wrapper, which destroys it once.
   */
  public static CoreServiceAreaFacility createCoreServiceAreaFacilityFromHandle(long handle) {
    CoreServiceAreaFacility result = null;
    if (handle != 0) {
      result = new CoreServiceAreaFacility();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreCurbApproach getCurbApproach() {
    return CoreCurbApproach.fromValue(nativeGetCurbApproach(getHandle()));
  }

  public double getCurrentBearing() {
    return nativeGetCurrentBearing(getHandle());
  }

  public double getCurrentBearingTolerance() {
    return nativeGetCurrentBearingTolerance(getHandle());
  }

  public double getDistanceToNetworkLocation() {
    return nativeGetDistanceToNetworkLocation(getHandle());
  }

  public int getFacilityId() {
    return nativeGetFacilityId(getHandle());
  }

  public CorePoint getGeometry() {
    return CorePoint.createCorePointFromHandle(nativeGetGeometry(getHandle()));
  }

  public CoreLocationStatus getLocationStatus() {
    return CoreLocationStatus.fromValue(nativeGetLocationStatus(getHandle()));
  }

  public String getName() {
    return nativeGetName(getHandle());
  }

  public double getNavigationLatency() {
    return nativeGetNavigationLatency(getHandle());
  }

  public double getNavigationSpeed() {
    return nativeGetNavigationSpeed(getHandle());
  }

  public CoreNetworkLocation getNetworkLocation() {
    return CoreNetworkLocation.createCoreNetworkLocationFromHandle(nativeGetNetworkLocation(getHandle()));
  }

  public void setCurbApproach(CoreCurbApproach curbApproach) {
    // getValue is called before the native call, so a null argument throws NullPointerException
    // and nothing is set.
    nativeSetCurbApproach(getHandle(), curbApproach.getValue());
  }

  public void setCurrentBearing(double value) {
    nativeSetCurrentBearing(getHandle(), value);
  }

  public void setCurrentBearingTolerance(double value) {
    nativeSetCurrentBearingTolerance(getHandle(), value);
  }

  public void setFacilityId(int value) {
    nativeSetFacilityId(getHandle(), value);
  }

  public void setName(String value) {
    nativeSetName(getHandle(), value);
  }

  public void setNavigationLatency(double value) {
    nativeSetNavigationLatency(getHandle(), value);
  }

  public void setNavigationSpeed(double value) {
    nativeSetNavigationSpeed(getHandle(), value);
  }

  public void setNetworkLocation(CoreNetworkLocation networkLocation) {
    // A null network location is sent as handle 0.
    nativeSetNetworkLocation(getHandle(), (networkLocation != null ? networkLocation.getHandle() : 0));
  }

  public CoreServiceAreaFacility clone() {
    // The returned handle gets its own wrapper, which is disposed independently of this one. A 0
    // result from native cloning gives null.
    return CoreServiceAreaFacility.createCoreServiceAreaFacilityFromHandle(nativeClone(getHandle()));
  }

  public double getAddedCost(String attributeName) {
    return nativeGetAddedCost(getHandle(), attributeName);
  }

  public CoreVector getImpedanceCutoffs() {
    return CoreVector.createCoreVectorFromHandle(nativeGetImpedanceCutoffs(getHandle()));
  }

  public void setAddedCost(String attributeName, double addedCost) {
    nativeSetAddedCost(getHandle(), attributeName, addedCost);
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets only one caller through, so even if dispose and the finalizer race, the
    // handle is destroyed once. Clearing mHandle means later getters send 0.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions from disposal are printed to standard error instead of being thrown, and
    // super.finalize runs in the finally block either way.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreServiceAreaFacility.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetName(long handle);
  private static native double nativeGetAddedCost(long handle, String attributeName);
  private static native double nativeGetCurrentBearing(long handle);
  private static native double nativeGetCurrentBearingTolerance(long handle);
  private static native double nativeGetDistanceToNetworkLocation(long handle);
  private static native double nativeGetNavigationLatency(long handle);
  private static native double nativeGetNavigationSpeed(long handle);
  private static native int nativeGetCurbApproach(long handle);
  private static native int nativeGetFacilityId(long handle);
  private static native int nativeGetLocationStatus(long handle);
  private static native long nativeClone(long handle);
  private static native long nativeCreateWithPoint(long point);
  private static native long nativeGetGeometry(long handle);
  private static native long nativeGetImpedanceCutoffs(long handle);
  private static native long nativeGetNetworkLocation(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeSetAddedCost(long handle, String attributeName, double addedCost);
  private static native void nativeSetCurbApproach(long handle, int curbApproach);
  private static native void nativeSetCurrentBearing(long handle, double value);
  private static native void nativeSetCurrentBearingTolerance(long handle, double value);
  private static native void nativeSetFacilityId(long handle, int value);
  private static native void nativeSetName(long handle, String value);
  private static native void nativeSetNavigationLatency(long handle, double value);
  private static native void nativeSetNavigationSpeed(long handle, double value);
  private static native void nativeSetNetworkLocation(long handle, long networkLocation);
}
