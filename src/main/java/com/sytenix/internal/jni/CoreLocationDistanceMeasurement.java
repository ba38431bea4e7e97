/*
 * Wraps a native distance measurement between a start point and an end point. It reads the direct,
 * horizontal and vertical distances and the unit system through static native methods on the
 * inherited handle. One measurement-changed listener can be registered: native code is given this
 * object and calls onMeasurementChanged, which forwards three distance wrappers to the weakly held
 * listener. Disposal first removes that registration, guarded by its own flag, and then hands over
 * to the base class.
 */
package com.sytenix.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native location distance measurement through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreLocationDistanceMeasurement extends CoreAnalysis implements CoreInstanceId {
  /**
   * Guards only this class's callback cleanup; base class disposal is reached separately through
   * super.dispose.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Leaves the inherited handle unset so the factory method can fill it in.
   */
  public CoreLocationDistanceMeasurement() {
  }

  public CoreLocationDistanceMeasurement(CorePoint point, CorePoint point2) {
    // Null points are passed to native code as handle 0.
    mHandle = nativeCreateWithPointPoint2((point != null ? point.getHandle() : 0), (point2 != null ? point2.getHandle() : 0));
  }

  public static CoreLocationDistanceMeasurement createCoreLocationDistanceMeasurementFromHandle(long handle) {
    CoreLocationDistanceMeasurement result = null;
    if (handle != 0) {
      result = new CoreLocationDistanceMeasurement();
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * Nonzero while a measurement-changed callback is registered with native code.
   */
  private long mMeasurementChangedCallbackHandle;

  /**
   * Held weakly, so the listener's owner must keep it alive for events to be delivered.
   */
  private WeakReference<CoreMeasurementChangedCallbackListener> mMeasurementChangedCallbackListener;

  public CoreDistance getDirectDistance() {
    return CoreDistance.createCoreDistanceFromHandle(nativeGetDirectDistance(getHandle()));
  }

  public CorePoint getEndLocation() {
    return CorePoint.createCorePointFromHandle(nativeGetEndLocation(getHandle()));
  }

  public CoreDistance getHorizontalDistance() {
    return CoreDistance.createCoreDistanceFromHandle(nativeGetHorizontalDistance(getHandle()));
  }

  public CorePoint getStartLocation() {
    return CorePoint.createCorePointFromHandle(nativeGetStartLocation(getHandle()));
  }

  public CoreUnitSystem getUnitSystem() {
    return CoreUnitSystem.fromValue(nativeGetUnitSystem(getHandle()));
  }

  public CoreDistance getVerticalDistance() {
    return CoreDistance.createCoreDistanceFromHandle(nativeGetVerticalDistance(getHandle()));
  }

  public void setEndLocation(CorePoint point) {
    nativeSetEndLocation(getHandle(), (point != null ? point.getHandle() : 0));
  }

  public void setStartLocation(CorePoint point) {
    nativeSetStartLocation(getHandle(), (point != null ? point.getHandle() : 0));
  }

  public void setUnitSystem(CoreUnitSystem unitSystem) {
    // A null unit system throws NullPointerException before native code is reached.
    nativeSetUnitSystem(getHandle(), unitSystem.getValue());
  }

  @Override
  public java.lang.Long getInstanceId() {
    // Unlike the display wrapper, this fetches the id from native code on every call and does not
    // cache it.
    return nativeGetInstanceId(getHandle());
  }

  public void setMeasurementChangedCallback(CoreMeasurementChangedCallbackListener callback) {
    // Replacing or clearing the listener always destroys the old native registration first.
    disposeMeasurementChangedCallback();
    if (callback != null) {
      mMeasurementChangedCallbackListener = new WeakReference<>(callback);
      // Native code holds this wrapper and calls onMeasurementChanged on it; the returned handle
      // is kept for later removal.
      mMeasurementChangedCallbackHandle = nativeSetMeasurementChangedCallback(mHandle, this);
    }
  }

  public void onMeasurementChanged(long arg0, long arg1, long arg2) {
    // The three handles are wrapped only when a live listener exists; otherwise the event is
    // dropped without creating any wrappers.
    CoreMeasurementChangedCallbackListener l = mMeasurementChangedCallbackListener != null ? mMeasurementChangedCallbackListener.get() : null;
    if (l != null) {
      l.measurementChanged(CoreDistance.createCoreDistanceFromHandle(arg0), CoreDistance.createCoreDistanceFromHandle(arg1), CoreDistance.createCoreDistanceFromHandle(arg2));
    }
  }

  private void disposeMeasurementChangedCallback() {
    // Uses the measurement handle and the callback handle together. Clearing both fields
    // afterwards makes repeated calls do nothing.
    if (mMeasurementChangedCallbackHandle != 0) {
      nativeDestroyMeasurementChangedCallback(mHandle, mMeasurementChangedCallbackHandle);
      mMeasurementChangedCallbackHandle = 0;
      mMeasurementChangedCallbackListener = null;
    }
  }

  public void dispose() {
    // The callback registration is removed before the base class disposal runs.
    disposeInner();
    super.dispose();
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      disposeMeasurementChangedCallback();
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Only the callback cleanup runs here. Exceptions are printed so super.finalize in the
      // finally block still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLocationDistanceMeasurement.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native int nativeGetUnitSystem(long handle);
  private static native java.lang.Long nativeGetInstanceId(long handle);
  private static native long nativeCreateWithPointPoint2(long point, long point2);
  private static native long nativeGetDirectDistance(long handle);
  private static native long nativeGetEndLocation(long handle);
  private static native long nativeGetHorizontalDistance(long handle);
  private static native long nativeGetStartLocation(long handle);
  private static native long nativeGetVerticalDistance(long handle);
  private static native long nativeSetMeasurementChangedCallback(long handle, Object callbackObject);
  private static native void nativeDestroyMeasurementChangedCallback(long handle, long callbackHandle);
  private static native void nativeSetEndLocation(long handle, long point);
  private static native void nativeSetStartLocation(long handle, long point);
  private static native void nativeSetUnitSystem(long handle, int unitSystem);
}
