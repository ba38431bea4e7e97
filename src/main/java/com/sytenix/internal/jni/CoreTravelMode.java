/*
 * Holds a native travel mode. Every getter and setter passes mHandle to a static native method and
 * converts the result: enums cross as ints, and collections are wrapped as CoreArray or
 * CoreVector. The public constructor creates a new native object, while the factory adopts an
 * existing handle. After disposal mHandle is zero, so later calls hand zero to the native side.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native travel mode through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreTravelMode implements Closeable {
  static {
    // Runs when the class loads, before nativeCreate or any factory call can reach native code.
    ArcGISEnvironment.initialize();
  }

  /**
   * Zero means no native object: only nonzero handles are stored by the factory, and disposeInner
   * resets the field to zero.
   */
  protected long mHandle;

  /**
   * Guards destruction so the native object is released at most once across close, dispose and the
   * finalizer.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreTravelMode() {
    // Allocates a fresh native travel mode that this wrapper owns.
    mHandle = nativeCreate();
  }

  private CoreTravelMode(long handle) {
    mHandle = handle;
  }

  /**
   * Callers must null-check the result, since a zero handle gives null. A nonzero handle is stored
   * as is and destroyed when this wrapper is disposed.
   */
  public static CoreTravelMode createCoreTravelModeFromHandle(long handle) {
    CoreTravelMode result = null;
    if (handle != 0) {
      result = new CoreTravelMode(handle);
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreArray getAttributeParameterValues() {
    return CoreArray.createFromHandle(nativeGetAttributeParameterValues(getHandle()));
  }

  public String getDescription() {
    return nativeGetDescription(getHandle());
  }

  public String getDistanceAttributeName() {
    return nativeGetDistanceAttributeName(getHandle());
  }

  public String getImpedanceAttributeName() {
    return nativeGetImpedanceAttributeName(getHandle());
  }

  public String getName() {
    return nativeGetName(getHandle());
  }

  public double getOutputGeometryPrecision() {
    return nativeGetOutputGeometryPrecision(getHandle());
  }

  public CoreVector getRestrictionAttributeNames() {
    return CoreVector.createCoreVectorFromHandle(nativeGetRestrictionAttributeNames(getHandle()));
  }

  public String getTimeAttributeName() {
    return nativeGetTimeAttributeName(getHandle());
  }

  public String getType() {
    return nativeGetType(getHandle());
  }

  public CoreUTurnPolicy getUTurnPolicy() {
    // The native int is mapped through CoreUTurnPolicy.fromValue, and setUTurnPolicy sends
    // getValue back, so a round trip relies on the two matching.
    return CoreUTurnPolicy.fromValue(nativeGetUTurnPolicy(getHandle()));
  }

  public boolean getUseHierarchy() {
    return nativeGetUseHierarchy(getHandle());
  }

  public void setDescription(String value) {
    nativeSetDescription(getHandle(), value);
  }

  public void setDistanceAttributeName(String value) {
    nativeSetDistanceAttributeName(getHandle(), value);
  }

  public void setImpedanceAttributeName(String value) {
    nativeSetImpedanceAttributeName(getHandle(), value);
  }

  public void setName(String value) {
    nativeSetName(getHandle(), value);
  }

  public void setOutputGeometryPrecision(double value) {
    nativeSetOutputGeometryPrecision(getHandle(), value);
  }

  public void setTimeAttributeName(String value) {
    nativeSetTimeAttributeName(getHandle(), value);
  }

  public void setType(String value) {
    nativeSetType(getHandle(), value);
  }

  public void setUTurnPolicy(CoreUTurnPolicy uTurnPolicy) {
    // A null policy throws NullPointerException here, before any native call, because getValue is
    // called on it.
    nativeSetUTurnPolicy(getHandle(), uTurnPolicy.getValue());
  }

  public void setUseHierarchy(boolean value) {
    nativeSetUseHierarchy(getHandle(), value);
  }

  @Override
  public void close() {
    // Lets try-with-resources release the native object, with the same effect as dispose.
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Only the first caller wins the flag. The handle is then zeroed, so getters called after
    // disposal pass zero instead of a released handle.
    if (mDisposed.compareAndSet(false, true)) {
      // Keeps a zero handle, from the factory-less path or an earlier release, away from
      // nativeDestroy.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions from destruction are printed and not rethrown, so the finally block still reaches
    // super.finalize.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreTravelMode.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetDescription(long handle);
  private static native String nativeGetDistanceAttributeName(long handle);
  private static native String nativeGetImpedanceAttributeName(long handle);
  private static native String nativeGetName(long handle);
  private static native String nativeGetTimeAttributeName(long handle);
  private static native String nativeGetType(long handle);
  private static native boolean nativeGetUseHierarchy(long handle);
  private static native double nativeGetOutputGeometryPrecision(long handle);
  private static native int nativeGetUTurnPolicy(long handle);
  private static native long nativeCreate();
  private static native long nativeGetAttributeParameterValues(long handle);
  private static native long nativeGetRestrictionAttributeNames(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeSetDescription(long handle, String value);
  private static native void nativeSetDistanceAttributeName(long handle, String value);
  private static native void nativeSetImpedanceAttributeName(long handle, String value);
  private static native void nativeSetName(long handle, String value);
  private static native void nativeSetOutputGeometryPrecision(long handle, double value);
  private static native void nativeSetTimeAttributeName(long handle, String value);
  private static native void nativeSetType(long handle, String value);
  private static native void nativeSetUTurnPolicy(long handle, int uTurnPolicy);
  private static native void nativeSetUseHierarchy(long handle, boolean value);
}
