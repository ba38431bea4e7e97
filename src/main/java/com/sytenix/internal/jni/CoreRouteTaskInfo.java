/*
 * Exposes a native route task info object for reading only. Each accessor passes mHandle to a
 * static native getter and converts the result. Scalars and strings return directly, enum values
 * come back as ints mapped by fromValue, lists as CoreArray and keyed values as CoreDictionary
 * wrappers. There are no setters, so the only change Java can make is disposal, which releases the
 * handle once and leaves mHandle at 0. Instances with a live handle come from
 * createCoreRouteTaskInfoFromHandle, as in CoreRouteTask.getRouteTaskInfo.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native route task info through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreRouteTaskInfo implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Leaves the handle at 0, and the factory assigns it.
   */
  public CoreRouteTaskInfo() {
  }

  /**
   * Maps handle 0 to null, so callers of CoreRouteTask.getRouteTaskInfo must check for null.
   */
  public static CoreRouteTaskInfo createCoreRouteTaskInfoFromHandle(long handle) {
    CoreRouteTaskInfo result = null;
    if (handle != 0) {
      result = new CoreRouteTaskInfo();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Returns these names as a CoreArray, unlike CoreRouteParameters, which returns them as a
   * CoreVector.
   */
  public CoreArray getAccumulateAttributeNames() {
    return CoreArray.createFromHandle(nativeGetAccumulateAttributeNames(getHandle()));
  }

  public String getDefaultTravelModeName() {
    return nativeGetDefaultTravelModeName(getHandle());
  }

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

  public boolean getFindBestSequence() {
    return nativeGetFindBestSequence(getHandle());
  }

  /**
   * Returned as a raw double from native code, with no conversion applied here.
   */
  public double getMaxLocatingDistance() {
    return nativeGetMaxLocatingDistance(getHandle());
  }

  public String getNetworkName() {
    return nativeGetNetworkName(getHandle());
  }

  public CoreSpatialReference getOutputSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetOutputSpatialReference(getHandle()));
  }

  public boolean getPreserveFirstStop() {
    return nativeGetPreserveFirstStop(getHandle());
  }

  public boolean getPreserveLastStop() {
    return nativeGetPreserveLastStop(getHandle());
  }

  public CoreRouteShapeType getRouteShapeType() {
    return CoreRouteShapeType.fromValue(nativeGetRouteShapeType(getHandle()));
  }

  public CoreDateTime getStartTime() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetStartTime(getHandle()));
  }

  /**
   * Every list getter wraps a fresh native handle on each call, and nothing is cached in this
   * object.
   */
  public CoreArray getSupportedLanguages() {
    return CoreArray.createFromHandle(nativeGetSupportedLanguages(getHandle()));
  }

  public CoreArray getSupportedRestrictionUsageParameterValues() {
    return CoreArray.createFromHandle(nativeGetSupportedRestrictionUsageParameterValues(getHandle()));
  }

  public boolean getSupportsRerouting() {
    return nativeGetSupportsRerouting(getHandle());
  }

  public CoreArray getTravelModes() {
    return CoreArray.createFromHandle(nativeGetTravelModes(getHandle()));
  }

  /**
   * Cost and restriction attributes come back as wrappers from CoreDictionary's factory. Each call
   * makes a new native query.
   */
  public CoreDictionary getCostAttributes() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetCostAttributes(getHandle()));
  }

  public CoreDictionary getRestrictionAttributes() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetRestrictionAttributes(getHandle()));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  /**
   * Same once-only release as the other wrappers: the flag flips first, then the native object is
   * destroyed and mHandle cleared.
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
    try {
      // Exceptions from release are printed rather than rethrown, and super.finalize still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreRouteTaskInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetDefaultTravelModeName(long handle);
  private static native String nativeGetDirectionsLanguage(long handle);
  private static native String nativeGetNetworkName(long handle);
  private static native boolean nativeGetFindBestSequence(long handle);
  private static native boolean nativeGetPreserveFirstStop(long handle);
  private static native boolean nativeGetPreserveLastStop(long handle);
  private static native boolean nativeGetSupportsRerouting(long handle);
  private static native double nativeGetMaxLocatingDistance(long handle);
  private static native int nativeGetDirectionsDistanceUnits(long handle);
  private static native int nativeGetDirectionsStyle(long handle);
  private static native int nativeGetDirectionsSupport(long handle);
  private static native int nativeGetRouteShapeType(long handle);
  private static native long nativeGetAccumulateAttributeNames(long handle);
  private static native long nativeGetCostAttributes(long handle);
  private static native long nativeGetOutputSpatialReference(long handle);
  private static native long nativeGetRestrictionAttributes(long handle);
  private static native long nativeGetStartTime(long handle);
  private static native long nativeGetSupportedLanguages(long handle);
  private static native long nativeGetSupportedRestrictionUsageParameterValues(long handle);
  private static native long nativeGetTravelModes(long handle);
  private static native void nativeDestroy(long handle);
}
