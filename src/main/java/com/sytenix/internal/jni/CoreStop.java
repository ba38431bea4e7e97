/*
 * Mirrors a native routing stop: each getter and setter forwards mHandle to a static native method
 * and converts the result. Int codes become enums through fromValue, and returned handles become
 * wrapper objects through their factories. Object arguments cross as their handles, with null sent
 * as 0, and enum arguments cross as getValue() codes. A stop is built either from a point or by
 * adopting a handle. Close, dispose and finalization all end in one guarded release, after which
 * mHandle is 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native stop through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreStop implements Closeable {
  static {
    // Runs when the class loads, so ArcGISEnvironment.initialize() precedes every native call made
    // through this class.
    ArcGISEnvironment.initialize();
  }

  /**
   * Raw address of the native stop; 0 means none, either before one is assigned or after disposal.
   */
  protected long mHandle;

  /**
   * Flips to true on the first dispose, so the native object is destroyed at most once.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Leaves mHandle at 0; the factory uses this constructor and then assigns the adopted handle.
   */
  public CoreStop() {
  }

  /**
   * A null point is sent as handle 0; the native result becomes this wrapper's handle and is
   * destroyed when the wrapper is disposed.
   */
  public CoreStop(CorePoint point) {
    mHandle = nativeCreateWithPoint((point != null ? point.getHandle() : 0));
  }

  /**
   * Handle 0 yields null rather than an empty wrapper; any other value is stored as is, so the
   * caller gives up ownership of it.
   */
  public static CoreStop createCoreStopFromHandle(long handle) {
    CoreStop result = null;
    if (handle != 0) {
      result = new CoreStop();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * The native int code is mapped by CoreCurbApproach.fromValue; the arrival, departure and plain
   * curb approach getters all work the same way.
   */
  public CoreCurbApproach getArrivalCurbApproach() {
    return CoreCurbApproach.fromValue(nativeGetArrivalCurbApproach(getHandle()));
  }

  /**
   * Each call builds a new CoreDateTime wrapper around the handle native code returns; the
   * departure and time window getters follow the same path.
   */
  public CoreDateTime getArrivalTime() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetArrivalTime(getHandle()));
  }

  public double getArrivalTimeShift() {
    return nativeGetArrivalTimeShift(getHandle());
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

  public CoreCurbApproach getDepartureCurbApproach() {
    return CoreCurbApproach.fromValue(nativeGetDepartureCurbApproach(getHandle()));
  }

  public CoreDateTime getDepartureTime() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetDepartureTime(getHandle()));
  }

  public double getDepartureTimeShift() {
    return nativeGetDepartureTimeShift(getHandle());
  }

  public double getDistanceToNetworkLocation() {
    return nativeGetDistanceToNetworkLocation(getHandle());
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

  public String getRouteName() {
    return nativeGetRouteName(getHandle());
  }

  /**
   * The sequence can be read but has no setter here, unlike the stop id below.
   */
  public int getSequence() {
    return nativeGetSequence(getHandle());
  }

  public int getStopId() {
    return nativeGetStopId(getHandle());
  }

  public CoreStopType getStopType() {
    return CoreStopType.fromValue(nativeGetStopType(getHandle()));
  }

  public CoreDateTime getTimeWindowEnd() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetTimeWindowEnd(getHandle()));
  }

  public CoreDateTime getTimeWindowStart() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetTimeWindowStart(getHandle()));
  }

  public double getViolationTime() {
    return nativeGetViolationTime(getHandle());
  }

  public double getWaitTime() {
    return nativeGetWaitTime(getHandle());
  }

  /**
   * curbApproach must not be null, because getValue() is called on it to get the int code sent to
   * native code.
   */
  public void setCurbApproach(CoreCurbApproach curbApproach) {
    nativeSetCurbApproach(getHandle(), curbApproach.getValue());
  }

  public void setCurrentBearing(double value) {
    nativeSetCurrentBearing(getHandle(), value);
  }

  public void setCurrentBearingTolerance(double value) {
    nativeSetCurrentBearingTolerance(getHandle(), value);
  }

  /**
   * A null point is sent as handle 0, which the native side receives in place of a geometry.
   */
  public void setGeometry(CorePoint point) {
    nativeSetGeometry(getHandle(), (point != null ? point.getHandle() : 0));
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
    nativeSetNetworkLocation(getHandle(), (networkLocation != null ? networkLocation.getHandle() : 0));
  }

  public void setRouteName(String value) {
    nativeSetRouteName(getHandle(), value);
  }

  public void setStopId(int value) {
    nativeSetStopId(getHandle(), value);
  }

  /**
   * As with setCurbApproach, a null stopType throws NullPointerException before any native call.
   */
  public void setStopType(CoreStopType stopType) {
    nativeSetStopType(getHandle(), stopType.getValue());
  }

  /**
   * The two time window setters pass the date's handle, or 0 for null, and keep no Java reference
   * to the argument.
   */
  public void setTimeWindowEnd(CoreDateTime dateTime) {
    nativeSetTimeWindowEnd(getHandle(), (dateTime != null ? dateTime.getHandle() : 0));
  }

  public void setTimeWindowStart(CoreDateTime dateTime) {
    nativeSetTimeWindowStart(getHandle(), (dateTime != null ? dateTime.getHandle() : 0));
  }

  /**
   * Native code makes the copy; the result is a separate wrapper owning its own handle, or null if
   * native code returns 0.
   */
  public CoreStop clone() {
    return CoreStop.createCoreStopFromHandle(nativeClone(getHandle()));
  }

  /**
   * Costs are looked up per attribute name; the added cost getter, the cumulative cost getter and
   * setAddedCost all pass the name through unchanged.
   */
  public double getAddedCost(String attributeName) {
    return nativeGetAddedCost(getHandle(), attributeName);
  }

  public double getCumulativeCost(String attributeName) {
    return nativeGetCumulativeCost(getHandle(), attributeName);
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
    // Only the first of dispose, close or finalize gets past compareAndSet: after close() sets the
    // flag, a later finalize() skips nativeDestroy.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroing the handle makes later getters pass 0 to native code instead of a freed address.
      mHandle = 0;
    }
  }

  /**
   * Exceptions from disposal are printed rather than thrown, and super.finalize() runs in every
   * case through finally.
   */
  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreStop.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Apart from nativeCreateWithPoint, each native method takes the stop handle as its first
   * argument.
   */
  private static native String nativeGetName(long handle);
  private static native String nativeGetRouteName(long handle);
  private static native double nativeGetAddedCost(long handle, String attributeName);
  private static native double nativeGetArrivalTimeShift(long handle);
  private static native double nativeGetCumulativeCost(long handle, String attributeName);
  private static native double nativeGetCurrentBearing(long handle);
  private static native double nativeGetCurrentBearingTolerance(long handle);
  private static native double nativeGetDepartureTimeShift(long handle);
  private static native double nativeGetDistanceToNetworkLocation(long handle);
  private static native double nativeGetNavigationLatency(long handle);
  private static native double nativeGetNavigationSpeed(long handle);
  private static native double nativeGetViolationTime(long handle);
  private static native double nativeGetWaitTime(long handle);
  private static native int nativeGetArrivalCurbApproach(long handle);
  private static native int nativeGetCurbApproach(long handle);
  private static native int nativeGetDepartureCurbApproach(long handle);
  private static native int nativeGetLocationStatus(long handle);
  private static native int nativeGetSequence(long handle);
  private static native int nativeGetStopId(long handle);
  private static native int nativeGetStopType(long handle);
  private static native long nativeClone(long handle);
  private static native long nativeCreateWithPoint(long point);
  private static native long nativeGetArrivalTime(long handle);
  private static native long nativeGetDepartureTime(long handle);
  private static native long nativeGetGeometry(long handle);
  private static native long nativeGetNetworkLocation(long handle);
  private static native long nativeGetTimeWindowEnd(long handle);
  private static native long nativeGetTimeWindowStart(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeSetAddedCost(long handle, String attributeName, double addedCost);
  private static native void nativeSetCurbApproach(long handle, int curbApproach);
  private static native void nativeSetCurrentBearing(long handle, double value);
  private static native void nativeSetCurrentBearingTolerance(long handle, double value);
  private static native void nativeSetGeometry(long handle, long point);
  private static native void nativeSetName(long handle, String value);
  private static native void nativeSetNavigationLatency(long handle, double value);
  private static native void nativeSetNavigationSpeed(long handle, double value);
  private static native void nativeSetNetworkLocation(long handle, long networkLocation);
  private static native void nativeSetRouteName(long handle, String value);
  private static native void nativeSetStopId(long handle, int value);
  private static native void nativeSetStopType(long handle, int stopType);
  private static native void nativeSetTimeWindowEnd(long handle, long dateTime);
  private static native void nativeSetTimeWindowStart(long handle, long dateTime);
}
