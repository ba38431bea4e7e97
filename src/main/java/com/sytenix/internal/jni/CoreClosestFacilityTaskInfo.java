/*
 * Read-only view of a native closest facility task's settings, reached through a long handle. Each
 * getter passes the handle to a static native method and converts the result by its kind: strings,
 * doubles and ints come back directly, int codes become enums through fromValue, and returned
 * handles are wrapped as CoreArray, CoreDictionary, CoreSpatialReference or CoreDateTime objects.
 * Instances are adopted from handles, for example by the task's getClosestFacilityTaskInfo. close,
 * dispose or finalize destroys the handle at most once and sets it to 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native closest facility task info through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreClosestFacilityTaskInfo implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreClosestFacilityTaskInfo() {
  }

  /**
   * A zero handle gives null; a non-zero one is owned by the new wrapper, which destroys it on
   * disposal.
   */
  public static CoreClosestFacilityTaskInfo createCoreClosestFacilityTaskInfoFromHandle(long handle) {
    CoreClosestFacilityTaskInfo result = null;
    if (handle != 0) {
      result = new CoreClosestFacilityTaskInfo();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreArray getAccumulateAttributeNames() {
    return CoreArray.createFromHandle(nativeGetAccumulateAttributeNames(getHandle()));
  }

  /**
   * Cost attributes, like restriction attributes, come back as a native dictionary handle wrapped
   * by CoreDictionary.
   */
  public CoreDictionary getCostAttributes() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetCostAttributes(getHandle()));
  }

  public double getDefaultImpedanceCutoff() {
    return nativeGetDefaultImpedanceCutoff(getHandle());
  }

  /**
   * Returned as a plain int from native code, with no enum mapping.
   */
  public int getDefaultTargetFacilityCount() {
    return nativeGetDefaultTargetFacilityCount(getHandle());
  }

  public String getDefaultTravelModeName() {
    return nativeGetDefaultTravelModeName(getHandle());
  }

  /**
   * Maps the native int code to a CoreUnitSystem; the directions style, directions support, route
   * shape, start time usage and travel direction getters do the same with their own enums.
   */
  public CoreUnitSystem getDirectionsDistanceUnits() {
    return CoreUnitSystem.fromValue(nativeGetDirectionsDistanceUnits(getHandle()));
  }

  public String getDirectionsLanguage() {
    return nativeGetDirectionsLanguage(getHandle());
  }

  public CoreDirectionsStyle getDirectionsStyle() {
    return CoreDirectionsStyle.fromValue(nativeGetDirectionsStyle(getHandle()));
  }

  public CoreNetworkDirectionsSupport getDirectionsSupport() {
    return CoreNetworkDirectionsSupport.fromValue(nativeGetDirectionsSupport(getHandle()));
  }

  public double getMaxLocatingDistance() {
    return nativeGetMaxLocatingDistance(getHandle());
  }

  public String getNetworkName() {
    return nativeGetNetworkName(getHandle());
  }

  /**
   * The native spatial reference handle is wrapped by its own factory rather than by CoreArray or
   * CoreDictionary.
   */
  public CoreSpatialReference getOutputSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetOutputSpatialReference(getHandle()));
  }

  public CoreDictionary getRestrictionAttributes() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetRestrictionAttributes(getHandle()));
  }

  public CoreRouteShapeType getRouteShapeType() {
    return CoreRouteShapeType.fromValue(nativeGetRouteShapeType(getHandle()));
  }

  public CoreDateTime getStartTime() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetStartTime(getHandle()));
  }

  public CoreStartTimeUsage getStartTimeUsage() {
    return CoreStartTimeUsage.fromValue(nativeGetStartTimeUsage(getHandle()));
  }

  public CoreArray getSupportedLanguages() {
    return CoreArray.createFromHandle(nativeGetSupportedLanguages(getHandle()));
  }

  public CoreArray getSupportedRestrictionUsageParameterValues() {
    return CoreArray.createFromHandle(nativeGetSupportedRestrictionUsageParameterValues(getHandle()));
  }

  public CoreTravelDirection getTravelDirection() {
    return CoreTravelDirection.fromValue(nativeGetTravelDirection(getHandle()));
  }

  /**
   * Travel modes, like supported languages and restriction usage values, come back as a native
   * array handle wrapped by CoreArray.createFromHandle.
   */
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

  private void disposeInner() {
    // Only the first disposal call wins the flag and destroys the handle; a zero handle skips the
    // native call.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Exceptions from disposal are printed instead of thrown, and super.finalize still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreClosestFacilityTaskInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetDefaultTravelModeName(long handle);
  private static native String nativeGetDirectionsLanguage(long handle);
  private static native String nativeGetNetworkName(long handle);
  private static native double nativeGetDefaultImpedanceCutoff(long handle);
  private static native double nativeGetMaxLocatingDistance(long handle);
  private static native int nativeGetDefaultTargetFacilityCount(long handle);
  private static native int nativeGetDirectionsDistanceUnits(long handle);
  private static native int nativeGetDirectionsStyle(long handle);
  private static native int nativeGetDirectionsSupport(long handle);
  private static native int nativeGetRouteShapeType(long handle);
  private static native int nativeGetStartTimeUsage(long handle);
  private static native int nativeGetTravelDirection(long handle);
  private static native long nativeGetAccumulateAttributeNames(long handle);
  private static native long nativeGetCostAttributes(long handle);
  private static native long nativeGetOutputSpatialReference(long handle);
  private static native long nativeGetRestrictionAttributes(long handle);
  private static native long nativeGetSupportedLanguages(long handle);
  private static native long nativeGetSupportedRestrictionUsageParameterValues(long handle);
  private static native long nativeGetTravelModes(long handle);
  private static native void nativeDestroy(long handle);
  private static native long nativeGetStartTime(long handle);
}
