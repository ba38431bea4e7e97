/*
 * Drives a native camera controller through the inherited mHandle: it sets an origin camera, a
 * transformation matrix, a translation factor and a clipping distance. It also relays two native
 * change events to Java listeners. Registering a listener first removes any previous registration,
 * then stores the listener in a WeakReference and passes this object to native code, keeping the
 * returned callback handle. Native code then calls onOriginCameraChanged or
 * onTranslationFactorChanged, which forward the event only while the listener is still reachable.
 * dispose removes both registrations before calling super.dispose.
 */
package com.sytenix.internal.jni;

import java.lang.ref.WeakReference;

public class CoreTransformationMatrixCameraController extends CoreCameraController {

  /**
   * Native registration handle for the origin camera callback; 0 means none is registered.
   */
  private long mOriginCameraChangedCallbackHandle;
  /**
   * Held weakly, so the caller must keep its own reference, or events stop once the listener is
   * collected.
   */
  private WeakReference<CoreOriginCameraChangedCallbackListener> mOriginCameraChangedCallbackListener;
  private long mTranslationFactorChangedCallbackHandle;
  private WeakReference<CoreTranslationFactorChangedCallbackListener> mTranslationFactorChangedCallbackListener;

  /**
   * Leaves the handle unset; the FromHandle factory fills it in.
   */
  public CoreTransformationMatrixCameraController() {
  }

  /**
   * Creates a new native controller; a null camera is sent as handle 0.
   */
  public CoreTransformationMatrixCameraController(CoreCamera camera) {
    mHandle = nativeCreate((camera != null ? camera.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreTransformationMatrixCameraController createCoreTransformationMatrixCameraControllerFromHandle(final long handle) {
    CoreTransformationMatrixCameraController result = null;
    if (handle != 0) {
      result = new CoreTransformationMatrixCameraController();
      result.mHandle = handle;
    }
    return result;
  }

  public void setOriginCamera(CoreCamera originCamera) {
    nativeSetOriginCamera(getHandle(), (originCamera != null ? originCamera.getHandle() : 0));
  }

  public void setOriginCameraChangedCallback(CoreOriginCameraChangedCallbackListener originCameraChangedCallback) {
    // Removes any earlier registration first, so at most one origin-camera callback is registered
    // at a time; passing null only clears it.
    disposeOriginCameraChangedCallback();
    if (originCameraChangedCallback != null) {
      mOriginCameraChangedCallbackListener = new WeakReference<>(originCameraChangedCallback);
      // Native code receives this controller, not the listener, and later calls
      // onOriginCameraChanged on it.
      mOriginCameraChangedCallbackHandle = nativeSetOriginCameraChangedCallback(mHandle, this);
    }
  }

  /**
   * Called by native code; the event is dropped when no listener is set or the weakly held one has
   * been collected.
   */
  public void onOriginCameraChanged() {
    // Reading the weak reference into a local variable keeps the listener reachable for the
    // duration of the call.
    CoreOriginCameraChangedCallbackListener l = mOriginCameraChangedCallbackListener != null ? mOriginCameraChangedCallbackListener.get() : null;
    if (l != null) {
      l.originCameraChanged();
    }
  }

  public void setTranslationFactor(double translationFactor) {
    nativeSetTranslationFactor(getHandle(), translationFactor);
  }

  public void setTranslationFactorChangedCallback(CoreTranslationFactorChangedCallbackListener translationFactorChangedCallback) {
    // Uses the same remove-then-register order as the origin camera callback.
    disposeTranslationFactorChangedCallback();
    if (translationFactorChangedCallback != null) {
      mTranslationFactorChangedCallbackListener = new WeakReference<>(translationFactorChangedCallback);
      mTranslationFactorChangedCallbackHandle = nativeSetTranslationFactorChangedCallback(mHandle, this);
    }
  }

  /**
   * Called by native code; the event is dropped when no listener is set or the weakly held one has
   * been collected.
   */
  public void onTranslationFactorChanged() {
    CoreTranslationFactorChangedCallbackListener l = mTranslationFactorChangedCallbackListener != null ? mTranslationFactorChangedCallbackListener.get() : null;
    if (l != null) {
      l.translationFactorChanged();
    }
  }

  public double getClippingDistance() {
    return nativeGetClippingDistance(getHandle());
  }

  public void setClippingDistance(double clippingDistance) {
    nativeSetClippingDistance(getHandle(), clippingDistance);
  }

  public CoreCamera getOriginCamera() {
    return CoreCamera.createCoreCameraFromHandle(nativeGetOriginCamera(getHandle()));
  }

  /**
   * Returns a new CoreTransformationMatrix wrapper on each call, owning its handle.
   */
  public CoreTransformationMatrix getTransformationMatrix() {
    return CoreTransformationMatrix.createCoreTransformationMatrixFromHandle(nativeGetTransformationMatrix(getHandle()));
  }

  /**
   * A null matrix is sent as handle 0.
   */
  public void setTransformationMatrix(CoreTransformationMatrix transformationMatrix) {
    nativeSetTransformationMatrix(getHandle(), (transformationMatrix != null ? transformationMatrix.getHandle() : 0));
  }

  public double getTranslationFactor() {
    return nativeGetTranslationFactor(getHandle());
  }

  /**
   * Does nothing if no callback is registered. Otherwise it unregisters the callback and drops the
   * listener, so a later onOriginCameraChanged call forwards nothing.
   */
  private void disposeOriginCameraChangedCallback() {
    if (mOriginCameraChangedCallbackHandle != 0) {
      nativeDestroyTransformationMatrixCameraControllerOriginCameraChangedCallback(mHandle, mOriginCameraChangedCallbackHandle);
      mOriginCameraChangedCallbackHandle = 0;
      mOriginCameraChangedCallbackListener = null;
    }
  }

  private void disposeTranslationFactorChangedCallback() {
    // Performs the same clean-up for the translation factor callback.
    if (mTranslationFactorChangedCallbackHandle != 0) {
      nativeDestroyTransformationMatrixCameraControllerTranslationFactorChangedCallback(mHandle, mTranslationFactorChangedCallbackHandle);
      mTranslationFactorChangedCallbackHandle = 0;
      mTranslationFactorChangedCallbackListener = null;
    }
  }

  private static native long nativeCreate(long camera);
  private static native void nativeSetOriginCamera(long handle, long originCamera);
  private static native long nativeSetOriginCameraChangedCallback(long handle, Object callback);
  private static native void nativeDestroyTransformationMatrixCameraControllerOriginCameraChangedCallback(long handle, long callbackHandle);
  private static native void nativeSetTranslationFactor(long handle, double translationFactor);
  private static native long nativeSetTranslationFactorChangedCallback(long handle, Object callback);
  private static native void nativeDestroyTransformationMatrixCameraControllerTranslationFactorChangedCallback(long handle, long callbackHandle);
  private static native double nativeGetClippingDistance(long handle);
  private static native void nativeSetClippingDistance(long handle, double clippingDistance);
  private static native long nativeGetOriginCamera(long handle);
  private static native long nativeGetTransformationMatrix(long handle);
  private static native void nativeSetTransformationMatrix(long handle, long transformationMatrix);
  private static native double nativeGetTranslationFactor(long handle);

  @Override
  public void dispose() {
    // Both callbacks are removed before super.dispose, while mHandle still holds the value they
    // were registered against.
    disposeOriginCameraChangedCallback();
    disposeTranslationFactorChangedCallback();
    super.dispose();
  }
}
