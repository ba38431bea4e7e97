/*
 * Drives a native camera controller that orbits a target element, through the mHandle it shares
 * with its CoreCameraController base. Each property getter and setter is a direct pass-through to
 * a native function keyed by that handle, with no checks or caching in Java. The two animated
 * calls return CoreTask wrappers. Three change callbacks (distance, heading offset, pitch offset)
 * are registered with this object as their target: native code invokes the public on* methods,
 * which forward to weakly held listeners. The dispose override unregisters those callbacks before
 * handing off to the base class dispose.
 */
package com.sytenix.internal.jni;

import java.lang.ref.WeakReference;

public class CoreOrbitGeoElementCameraController extends CoreCameraController {

  /**
   * Token from native for the distance callback registration. It is nonzero only while a
   * registration is active.
   */
  private long mCameraDistanceChangedCallbackHandle;
  /**
   * Weak, so this controller does not keep the listener reachable.
   */
  private WeakReference<CoreDistanceChangedCallbackListener> mCameraDistanceChangedCallbackListener;
  private long mCameraHeadingOffsetChangedCallbackHandle;
  private WeakReference<CoreCameraControllerHeadingChangedCallbackListener> mCameraHeadingOffsetChangedCallbackListener;
  private long mCameraPitchOffsetChangedCallbackHandle;
  private WeakReference<CorePitchChangedCallbackListener> mCameraPitchOffsetChangedCallbackListener;

  /**
   * Leaves the inherited mHandle at 0. The factory uses this constructor and fills in the handle
   * afterward.
   */
  public CoreOrbitGeoElementCameraController() {
  }

  public CoreOrbitGeoElementCameraController(CoreElement element, double distance) {
    // A null element is passed as handle 0, and distance goes to native unchanged.
    mHandle = nativeCreate((element != null ? element.getHandle() : 0), distance);
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreOrbitGeoElementCameraController createCoreOrbitGeoElementCameraControllerFromHandle(final long handle) {
    // Returns null for handle 0. Otherwise the wrapper takes the handle as its own.
    CoreOrbitGeoElementCameraController result = null;
    if (handle != 0) {
      result = new CoreOrbitGeoElementCameraController();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreTask moveCameraAsync(double distanceDelta, double headingDelta, double pitchDelta, float duration) {
    // All three deltas and the float duration are forwarded unchanged. The CoreTask wrapper is
    // null if native returns 0.
    return CoreTask.createCoreTaskFromHandle(nativeMoveCameraAsync(getHandle(), distanceDelta, headingDelta, pitchDelta, duration));
  }

  /**
   * Removes any previous distance registration before adding a new one, so at most one
   * registration is active. A null listener only unregisters.
   */
  public void setCameraDistanceChangedCallback(CoreDistanceChangedCallbackListener cameraDistanceChangedCallback) {
    disposeCameraDistanceChangedCallback();
    if (cameraDistanceChangedCallback != null) {
      mCameraDistanceChangedCallbackListener = new WeakReference<>(cameraDistanceChangedCallback);
      mCameraDistanceChangedCallbackHandle = nativeSetCameraDistanceChangedCallback(mHandle, this);
    }
  }

  /**
   * Called by native code; the event is dropped when no listener is set or the weakly held one has
   * been collected.
   */
  public void onCameraDistanceChanged() {
    CoreDistanceChangedCallbackListener l = mCameraDistanceChangedCallbackListener != null ? mCameraDistanceChangedCallbackListener.get() : null;
    if (l != null) {
      l.distanceChanged();
    }
  }

  /**
   * Uses the same replace-then-register sequence as the distance callback, tracked by its own
   * handle and listener fields.
   */
  public void setCameraHeadingOffsetChangedCallback(CoreCameraControllerHeadingChangedCallbackListener cameraHeadingOffsetChangedCallback) {
    disposeCameraHeadingOffsetChangedCallback();
    if (cameraHeadingOffsetChangedCallback != null) {
      mCameraHeadingOffsetChangedCallbackListener = new WeakReference<>(cameraHeadingOffsetChangedCallback);
      mCameraHeadingOffsetChangedCallbackHandle = nativeSetCameraHeadingOffsetChangedCallback(mHandle, this);
    }
  }

  /**
   * Called by native code; the event is dropped when no listener is set or the weakly held one has
   * been collected.
   */
  public void onCameraHeadingOffsetChanged() {
    CoreCameraControllerHeadingChangedCallbackListener l = mCameraHeadingOffsetChangedCallbackListener != null ? mCameraHeadingOffsetChangedCallbackListener.get() : null;
    if (l != null) {
      l.cameraControllerHeadingChanged();
    }
  }

  /**
   * Same sequence again, tracked by the pitch fields.
   */
  public void setCameraPitchOffsetChangedCallback(CorePitchChangedCallbackListener cameraPitchOffsetChangedCallback) {
    disposeCameraPitchOffsetChangedCallback();
    if (cameraPitchOffsetChangedCallback != null) {
      mCameraPitchOffsetChangedCallbackListener = new WeakReference<>(cameraPitchOffsetChangedCallback);
      mCameraPitchOffsetChangedCallbackHandle = nativeSetCameraPitchOffsetChangedCallback(mHandle, this);
    }
  }

  /**
   * Called by native code; the event is dropped when no listener is set or the weakly held one has
   * been collected.
   */
  public void onCameraPitchOffsetChanged() {
    CorePitchChangedCallbackListener l = mCameraPitchOffsetChangedCallbackListener != null ? mCameraPitchOffsetChangedCallbackListener.get() : null;
    if (l != null) {
      l.pitchChanged();
    }
  }

  public CoreTask setTargetOffsetsAsync(double targetOffsetsAsync, double y, double z, float duration) {
    // The first argument, targetOffsetsAsync, is passed in the position before y and z. The
    // duration is a float, like the one in moveCameraAsync.
    return CoreTask.createCoreTaskFromHandle(nativeSetTargetOffsetsAsync(getHandle(), targetOffsetsAsync, y, z, duration));
  }

  public double getCameraDistance() {
    // Every getter here reads live native state; no value is kept in Java.
    return nativeGetCameraDistance(getHandle());
  }

  public void setCameraDistance(double cameraDistance) {
    // No range check is done in Java. The value goes to native exactly as given.
    nativeSetCameraDistance(getHandle(), cameraDistance);
  }

  public double getCameraHeadingOffset() {
    return nativeGetCameraHeadingOffset(getHandle());
  }

  public void setCameraHeadingOffset(double cameraHeadingOffset) {
    nativeSetCameraHeadingOffset(getHandle(), cameraHeadingOffset);
  }

  public double getCameraPitchOffset() {
    return nativeGetCameraPitchOffset(getHandle());
  }

  public void setCameraPitchOffset(double cameraPitchOffset) {
    nativeSetCameraPitchOffset(getHandle(), cameraPitchOffset);
  }

  public boolean isAutoHeadingEnabled() {
    // Each auto flag is read from and written to native independently of the other two.
    return nativeIsAutoHeadingEnabled(getHandle());
  }

  public void setAutoHeadingEnabled(boolean autoHeadingEnabled) {
    nativeSetAutoHeadingEnabled(getHandle(), autoHeadingEnabled);
  }

  public boolean isAutoPitchEnabled() {
    return nativeIsAutoPitchEnabled(getHandle());
  }

  public void setAutoPitchEnabled(boolean autoPitchEnabled) {
    nativeSetAutoPitchEnabled(getHandle(), autoPitchEnabled);
  }

  public boolean isAutoRollEnabled() {
    return nativeIsAutoRollEnabled(getHandle());
  }

  public void setAutoRollEnabled(boolean autoRollEnabled) {
    nativeSetAutoRollEnabled(getHandle(), autoRollEnabled);
  }

  public boolean isCameraDistanceInteractive() {
    // The three interactive flags follow the same direct get/set pattern as the auto flags.
    return nativeIsCameraDistanceInteractive(getHandle());
  }

  public void setCameraDistanceInteractive(boolean cameraDistanceInteractive) {
    nativeSetCameraDistanceInteractive(getHandle(), cameraDistanceInteractive);
  }

  public boolean isCameraHeadingOffsetInteractive() {
    return nativeIsCameraHeadingOffsetInteractive(getHandle());
  }

  public void setCameraHeadingOffsetInteractive(boolean cameraHeadingOffsetInteractive) {
    nativeSetCameraHeadingOffsetInteractive(getHandle(), cameraHeadingOffsetInteractive);
  }

  public boolean isCameraPitchOffsetInteractive() {
    return nativeIsCameraPitchOffsetInteractive(getHandle());
  }

  public void setCameraPitchOffsetInteractive(boolean cameraPitchOffsetInteractive) {
    nativeSetCameraPitchOffsetInteractive(getHandle(), cameraPitchOffsetInteractive);
  }

  public double getMaxCameraDistance() {
    // Java never compares a min value with its max; each bound is sent to native on its own.
    return nativeGetMaxCameraDistance(getHandle());
  }

  public void setMaxCameraDistance(double maxCameraDistance) {
    nativeSetMaxCameraDistance(getHandle(), maxCameraDistance);
  }

  public double getMaxCameraHeadingOffset() {
    return nativeGetMaxCameraHeadingOffset(getHandle());
  }

  public void setMaxCameraHeadingOffset(double maxCameraHeadingOffset) {
    nativeSetMaxCameraHeadingOffset(getHandle(), maxCameraHeadingOffset);
  }

  public double getMaxCameraPitchOffset() {
    return nativeGetMaxCameraPitchOffset(getHandle());
  }

  public void setMaxCameraPitchOffset(double maxCameraPitchOffset) {
    nativeSetMaxCameraPitchOffset(getHandle(), maxCameraPitchOffset);
  }

  public double getMinCameraDistance() {
    return nativeGetMinCameraDistance(getHandle());
  }

  public void setMinCameraDistance(double minCameraDistance) {
    nativeSetMinCameraDistance(getHandle(), minCameraDistance);
  }

  public double getMinCameraHeadingOffset() {
    return nativeGetMinCameraHeadingOffset(getHandle());
  }

  public void setMinCameraHeadingOffset(double minCameraHeadingOffset) {
    nativeSetMinCameraHeadingOffset(getHandle(), minCameraHeadingOffset);
  }

  public double getMinCameraPitchOffset() {
    return nativeGetMinCameraPitchOffset(getHandle());
  }

  public void setMinCameraPitchOffset(double minCameraPitchOffset) {
    nativeSetMinCameraPitchOffset(getHandle(), minCameraPitchOffset);
  }

  public CoreElement getTargetGeoElement() {
    // Wraps the native element handle in a new CoreElement on every call, or returns null for 0.
    return CoreElement.createCoreElementFromHandle(nativeGetTargetGeoElement(getHandle()));
  }

  public double getTargetOffsetX() {
    // The three target offsets are separate native properties, which can also be set together
    // through setTargetOffsetsAsync.
    return nativeGetTargetOffsetX(getHandle());
  }

  public void setTargetOffsetX(double targetOffsetX) {
    nativeSetTargetOffsetX(getHandle(), targetOffsetX);
  }

  public double getTargetOffsetY() {
    return nativeGetTargetOffsetY(getHandle());
  }

  public void setTargetOffsetY(double targetOffsetY) {
    nativeSetTargetOffsetY(getHandle(), targetOffsetY);
  }

  public double getTargetOffsetZ() {
    return nativeGetTargetOffsetZ(getHandle());
  }

  public void setTargetOffsetZ(double targetOffsetZ) {
    nativeSetTargetOffsetZ(getHandle(), targetOffsetZ);
  }

  public float getTargetVerticalScreenFactor() {
    // This property is a float, unlike the double-valued offsets and distances.
    return nativeGetTargetVerticalScreenFactor(getHandle());
  }

  public void setTargetVerticalScreenFactor(float targetVerticalScreenFactor) {
    nativeSetTargetVerticalScreenFactor(getHandle(), targetVerticalScreenFactor);
  }

  /**
   * Does nothing unless a registration exists. It passes mHandle to native, so it has to run
   * before the base class releases the handle.
   */
  private void disposeCameraDistanceChangedCallback() {
    if (mCameraDistanceChangedCallbackHandle != 0) {
      nativeDestroyOrbitGeoElementCameraControllerCameraDistanceChangedCallback(mHandle, mCameraDistanceChangedCallbackHandle);
      mCameraDistanceChangedCallbackHandle = 0;
      mCameraDistanceChangedCallbackListener = null;
    }
  }

  /**
   * Same guard and teardown as the distance callback, applied to the heading registration.
   */
  private void disposeCameraHeadingOffsetChangedCallback() {
    if (mCameraHeadingOffsetChangedCallbackHandle != 0) {
      nativeDestroyOrbitGeoElementCameraControllerCameraHeadingOffsetChangedCallback(mHandle, mCameraHeadingOffsetChangedCallbackHandle);
      mCameraHeadingOffsetChangedCallbackHandle = 0;
      mCameraHeadingOffsetChangedCallbackListener = null;
    }
  }

  /**
   * Same guard and teardown, applied to the pitch registration.
   */
  private void disposeCameraPitchOffsetChangedCallback() {
    if (mCameraPitchOffsetChangedCallbackHandle != 0) {
      nativeDestroyOrbitGeoElementCameraControllerCameraPitchOffsetChangedCallback(mHandle, mCameraPitchOffsetChangedCallbackHandle);
      mCameraPitchOffsetChangedCallbackHandle = 0;
      mCameraPitchOffsetChangedCallbackListener = null;
    }
  }

  /**
   * Each function takes the controller handle first, except nativeCreate, which takes the element
   * handle, with 0 standing for null.
   */
  private static native long nativeCreate(long element, double distance);
  private static native long nativeMoveCameraAsync(long handle, double distanceDelta, double headingDelta, double pitchDelta, float duration);
  private static native long nativeSetCameraDistanceChangedCallback(long handle, Object callback);
  private static native void nativeDestroyOrbitGeoElementCameraControllerCameraDistanceChangedCallback(long handle, long callbackHandle);
  private static native long nativeSetCameraHeadingOffsetChangedCallback(long handle, Object callback);
  private static native void nativeDestroyOrbitGeoElementCameraControllerCameraHeadingOffsetChangedCallback(long handle, long callbackHandle);
  private static native long nativeSetCameraPitchOffsetChangedCallback(long handle, Object callback);
  private static native void nativeDestroyOrbitGeoElementCameraControllerCameraPitchOffsetChangedCallback(long handle, long callbackHandle);
  private static native long nativeSetTargetOffsetsAsync(long handle, double targetOffsetsAsync, double y, double z, float duration);
  private static native double nativeGetCameraDistance(long handle);
  private static native void nativeSetCameraDistance(long handle, double cameraDistance);
  private static native double nativeGetCameraHeadingOffset(long handle);
  private static native void nativeSetCameraHeadingOffset(long handle, double cameraHeadingOffset);
  private static native double nativeGetCameraPitchOffset(long handle);
  private static native void nativeSetCameraPitchOffset(long handle, double cameraPitchOffset);
  private static native boolean nativeIsAutoHeadingEnabled(long handle);
  private static native void nativeSetAutoHeadingEnabled(long handle, boolean autoHeadingEnabled);
  private static native boolean nativeIsAutoPitchEnabled(long handle);
  private static native void nativeSetAutoPitchEnabled(long handle, boolean autoPitchEnabled);
  private static native boolean nativeIsAutoRollEnabled(long handle);
  private static native void nativeSetAutoRollEnabled(long handle, boolean autoRollEnabled);
  private static native boolean nativeIsCameraDistanceInteractive(long handle);
  private static native void nativeSetCameraDistanceInteractive(long handle, boolean cameraDistanceInteractive);
  private static native boolean nativeIsCameraHeadingOffsetInteractive(long handle);
  private static native void nativeSetCameraHeadingOffsetInteractive(long handle, boolean cameraHeadingOffsetInteractive);
  private static native boolean nativeIsCameraPitchOffsetInteractive(long handle);
  private static native void nativeSetCameraPitchOffsetInteractive(long handle, boolean cameraPitchOffsetInteractive);
  private static native double nativeGetMaxCameraDistance(long handle);
  private static native void nativeSetMaxCameraDistance(long handle, double maxCameraDistance);
  private static native double nativeGetMaxCameraHeadingOffset(long handle);
  private static native void nativeSetMaxCameraHeadingOffset(long handle, double maxCameraHeadingOffset);
  private static native double nativeGetMaxCameraPitchOffset(long handle);
  private static native void nativeSetMaxCameraPitchOffset(long handle, double maxCameraPitchOffset);
  private static native double nativeGetMinCameraDistance(long handle);
  private static native void nativeSetMinCameraDistance(long handle, double minCameraDistance);
  private static native double nativeGetMinCameraHeadingOffset(long handle);
  private static native void nativeSetMinCameraHeadingOffset(long handle, double minCameraHeadingOffset);
  private static native double nativeGetMinCameraPitchOffset(long handle);
  private static native void nativeSetMinCameraPitchOffset(long handle, double minCameraPitchOffset);
  private static native long nativeGetTargetGeoElement(long handle);
  private static native double nativeGetTargetOffsetX(long handle);
  private static native void nativeSetTargetOffsetX(long handle, double targetOffsetX);
  private static native double nativeGetTargetOffsetY(long handle);
  private static native void nativeSetTargetOffsetY(long handle, double targetOffsetY);
  private static native double nativeGetTargetOffsetZ(long handle);
  private static native void nativeSetTargetOffsetZ(long handle, double targetOffsetZ);
  private static native float nativeGetTargetVerticalScreenFactor(long handle);
  private static native void nativeSetTargetVerticalScreenFactor(long handle, float targetVerticalScreenFactor);

  @Override
  public void dispose() {
    disposeCameraDistanceChangedCallback();
    disposeCameraHeadingOffsetChangedCallback();
    disposeCameraPitchOffsetChangedCallback();
    super.dispose();
  }
}
