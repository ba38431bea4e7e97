/*
 * Wraps a native scene view held in the inherited mHandle, passing each call through a static
 * native method with that handle and wrapping any returned handle in the matching Core wrapper or
 * enum. Besides these pass-throughs it keeps one native callback registration for total-memory
 * requests: setTotalMemoryCallback registers the view itself with native code, and onTotalMemory
 * forwards to a weakly held listener. The registration is released when the callback is replaced
 * or cleared, and dispose releases it before the superclass disposes the view.
 */
package com.sytenix.internal.jni;

import java.lang.ref.WeakReference;

public class CoreSceneView extends CoreGeoView {

  /**
   * Native handle of the current total-memory registration; zero means none exists, which
   * disposeTotalMemoryCallback checks before destroying anything.
   */
  private long mTotalMemoryCallbackHandle;
  /**
   * Held weakly so this view does not keep the listener alive; the caller must keep its own
   * reference, or forwarding quietly stops once the listener is collected.
   */
  private WeakReference<CoreTotalMemoryRequestCallbackCallbackListener> mTotalMemoryCallbackListener;

  /**
   * Leaves mHandle zero; the FromHandle factory fills it in afterwards.
   */
  public CoreSceneView() {
  }

  public CoreSceneView(int value, int value2, float density, CorePulseThread pulseThread) {
    // pulseThread must be non-null, since its getValue is called directly; native receives that
    // int along with the two ints and the density.
    mHandle = nativeCreate(value, value2, density, pulseThread.getValue());
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreSceneView createCoreSceneViewFromHandle(final long handle) {
    CoreSceneView result = null;
    if (handle != 0) {
      result = new CoreSceneView();
      result.mHandle = handle;
    }
    return result;
  }

  public void interactionActivateFlick() {
    nativeInteractionActivateFlick(getHandle());
  }

  public void interactionZoomAnimated(double factor, double[] value) {
    // The double array is handed to native code unchanged.
    nativeInteractionZoomAnimated(getHandle(), factor, value);
  }

  public void interactionSetOrigin(double[] value) {
    nativeInteractionSetOrigin(getHandle(), value);
  }

  public void interactionUpdatePanOrigin(double x, double y) {
    nativeInteractionUpdatePanOrigin(getHandle(), x, y);
  }

  public void interactionUpdateRotateAroundOrigin(double value, double deltaAngle) {
    nativeInteractionUpdateRotateAroundOrigin(getHandle(), value, deltaAngle);
  }

  public void interactionUpdateZoomToOrigin(double factor) {
    nativeInteractionUpdateZoomToOrigin(getHandle(), factor);
  }

  public CoreLocationToScreenResult locationToScreen(CorePoint point) {
    // A null point is sent as handle 0; the result handle goes through the
    // CoreLocationToScreenResult factory.
    return CoreLocationToScreenResult.createCoreLocationToScreenResultFromHandle(nativeLocationToScreen(getHandle(), (point != null ? point.getHandle() : 0)));
  }

  public CorePoint screenToBaseSurface(double[] value) {
    return CorePoint.createCorePointFromHandle(nativeScreenToBaseSurface(getHandle(), value));
  }

  public CoreTask screenToLocationAsync(double[] value) {
    // Returns at once with a CoreTask wrapping the native task handle; the location comes from
    // that task, not from this call.
    return CoreTask.createCoreTaskFromHandle(nativeScreenToLocationAsync(getHandle(), value));
  }

  public void setFieldOfView(double fieldOfView) {
    nativeSetFieldOfView(getHandle(), fieldOfView);
  }

  public void setFieldOfViewAndDistortionRatio(double fieldOfViewAndDistortionRatio, double distortionRatio) {
    nativeSetFieldOfViewAndDistortionRatio(getHandle(), fieldOfViewAndDistortionRatio, distortionRatio);
  }

  public void setFieldOfViewFromLensIntrinsics(float fieldOfViewFromLensIntrinsics, float yFocalLength, float xPrincipal, float yPrincipal, float xImageSize, float yImageSize, CoreDeviceOrientation deviceOrientation) {
    // The floats are passed as given; deviceOrientation must be non-null because its getValue is
    // read directly.
    nativeSetFieldOfViewFromLensIntrinsics(getHandle(), fieldOfViewFromLensIntrinsics, yFocalLength, xPrincipal, yPrincipal, xImageSize, yImageSize, deviceOrientation.getValue());
  }

  public void setTotalMemory(long totalMemory) {
    nativeSetTotalMemory(getHandle(), totalMemory);
  }

  public void setTotalMemoryCallback(CoreTotalMemoryRequestCallbackCallbackListener totalMemoryCallback) {
    // Any earlier registration is released first, so at most one native registration exists at a
    // time and passing null simply clears it. Otherwise the listener is stored weakly and the view
    // itself is handed to native code as the callback target. Example: calling this with listener
    // A and then B destroys A's registration before B's is created.
    disposeTotalMemoryCallback();
    if (totalMemoryCallback != null) {
      mTotalMemoryCallbackListener = new WeakReference<>(totalMemoryCallback);
      // The returned registration handle is kept so disposeTotalMemoryCallback can release it
      // later.
      mTotalMemoryCallbackHandle = nativeSetTotalMemoryCallback(mHandle, this);
    }
  }

  /**
   * Called by native code; the event is dropped when no listener is set or the weakly held one has
   * been collected.
   */
  public void onTotalMemory() {
    // The weak reference is read once into a local, so the null check and the call use the same
    // object.
    CoreTotalMemoryRequestCallbackCallbackListener l = mTotalMemoryCallbackListener != null ? mTotalMemoryCallbackListener.get() : null;
    if (l != null) {
      l.totalMemoryRequestCallback();
    }
  }

  public void setViewpointCamera(CoreCamera viewpointCamera) {
    nativeSetViewpointCamera(getHandle(), (viewpointCamera != null ? viewpointCamera.getHandle() : 0));
  }

  public CoreTask setViewpointCameraAsync(CoreCamera viewpointCameraAsync) {
    // A null camera is sent as handle 0; the returned CoreTask wraps the native asynchronous
    // operation.
    return CoreTask.createCoreTaskFromHandle(nativeSetViewpointCameraAsync(getHandle(), (viewpointCameraAsync != null ? viewpointCameraAsync.getHandle() : 0)));
  }

  public CoreTask setViewpointCameraWithDurationAsync(CoreCamera viewpointCameraWithDurationAsync, float duration) {
    // duration is passed through unchanged as a float.
    return CoreTask.createCoreTaskFromHandle(nativeSetViewpointCameraWithDurationAsync(getHandle(), (viewpointCameraWithDurationAsync != null ? viewpointCameraWithDurationAsync.getHandle() : 0), duration));
  }

  public CoreColor getAmbientLightColor() {
    return CoreColor.createCoreColorFromHandle(nativeGetAmbientLightColor(getHandle()));
  }

  public void setAmbientLightColor(CoreColor ambientLightColor) {
    nativeSetAmbientLightColor(getHandle(), (ambientLightColor != null ? ambientLightColor.getHandle() : 0));
  }

  public CoreVector getAnalysisOverlays() {
    return CoreVector.createCoreVectorFromHandle(nativeGetAnalysisOverlays(getHandle()));
  }

  public CoreAtmosphereEffect getAtmosphereEffect() {
    // The native int is mapped back through fromValue; the matching enum setters call getValue, so
    // a null enum throws NullPointerException.
    return CoreAtmosphereEffect.fromValue(nativeGetAtmosphereEffect(getHandle()));
  }

  public void setAtmosphereEffect(CoreAtmosphereEffect atmosphereEffect) {
    nativeSetAtmosphereEffect(getHandle(), atmosphereEffect.getValue());
  }

  public CoreCameraController getCameraController() {
    return CoreCameraController.createFromHandle(nativeGetCameraController(getHandle()));
  }

  public void setCameraController(CoreCameraController cameraController) {
    nativeSetCameraController(getHandle(), (cameraController != null ? cameraController.getHandle() : 0));
  }

  public CoreCamera getCurrentViewpointCamera() {
    return CoreCamera.createCoreCameraFromHandle(nativeGetCurrentViewpointCamera(getHandle()));
  }

  public double getFieldOfView() {
    return nativeGetFieldOfView(getHandle());
  }

  public double getFieldOfViewDistortionRatio() {
    return nativeGetFieldOfViewDistortionRatio(getHandle());
  }

  public CoreVector getImageOverlays() {
    return CoreVector.createCoreVectorFromHandle(nativeGetImageOverlays(getHandle()));
  }

  public CoreScene getScene() {
    // Each call builds a new CoreScene wrapper around the returned handle, or null when native
    // code returns zero.
    return CoreScene.createCoreSceneFromHandle(nativeGetScene(getHandle()));
  }

  public void setScene(CoreScene scene) {
    // A null scene is sent as handle 0.
    nativeSetScene(getHandle(), (scene != null ? scene.getHandle() : 0));
  }

  public CoreSpaceEffect getSpaceEffect() {
    return CoreSpaceEffect.fromValue(nativeGetSpaceEffect(getHandle()));
  }

  public void setSpaceEffect(CoreSpaceEffect spaceEffect) {
    nativeSetSpaceEffect(getHandle(), spaceEffect.getValue());
  }

  public CoreLightingMode getSunLighting() {
    return CoreLightingMode.fromValue(nativeGetSunLighting(getHandle()));
  }

  public void setSunLighting(CoreLightingMode sunLighting) {
    nativeSetSunLighting(getHandle(), sunLighting.getValue());
  }

  public CoreDateTime getSunTime() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetSunTime(getHandle()));
  }

  public void setSunTime(CoreDateTime sunTime) {
    nativeSetSunTime(getHandle(), (sunTime != null ? sunTime.getHandle() : 0));
  }

  private void disposeTotalMemoryCallback() {
    // Does nothing when no registration exists; after destroying one it zeroes the handle and
    // drops the listener, so a second call is a no-op.
    if (mTotalMemoryCallbackHandle != 0) {
      nativeDestroySceneViewTotalMemoryCallback(mHandle, mTotalMemoryCallbackHandle);
      mTotalMemoryCallbackHandle = 0;
      mTotalMemoryCallbackListener = null;
    }
  }

  private static native long nativeCreate(int value, int value2, float density, int pulseThread);
  private static native void nativeInteractionActivateFlick(long handle);
  private static native void nativeInteractionZoomAnimated(long handle, double factor, double[] value);
  private static native void nativeInteractionSetOrigin(long handle, double[] value);
  private static native void nativeInteractionUpdatePanOrigin(long handle, double x, double y);
  private static native void nativeInteractionUpdateRotateAroundOrigin(long handle, double value, double deltaAngle);
  private static native void nativeInteractionUpdateZoomToOrigin(long handle, double factor);
  private static native long nativeLocationToScreen(long handle, long point);
  private static native long nativeScreenToBaseSurface(long handle, double[] value);
  private static native long nativeScreenToLocationAsync(long handle, double[] value);
  private static native void nativeSetFieldOfView(long handle, double fieldOfView);
  private static native void nativeSetFieldOfViewAndDistortionRatio(long handle, double fieldOfViewAndDistortionRatio, double distortionRatio);
  private static native void nativeSetFieldOfViewFromLensIntrinsics(long handle, float fieldOfViewFromLensIntrinsics, float yFocalLength, float xPrincipal, float yPrincipal, float xImageSize, float yImageSize, int deviceOrientation);
  private static native void nativeSetTotalMemory(long handle, long totalMemory);
  private static native long nativeSetTotalMemoryCallback(long handle, Object callback);
  private static native void nativeDestroySceneViewTotalMemoryCallback(long handle, long callbackHandle);
  private static native void nativeSetViewpointCamera(long handle, long viewpointCamera);
  private static native long nativeSetViewpointCameraAsync(long handle, long viewpointCameraAsync);
  private static native long nativeSetViewpointCameraWithDurationAsync(long handle, long viewpointCameraWithDurationAsync, float duration);
  private static native long nativeGetAmbientLightColor(long handle);
  private static native void nativeSetAmbientLightColor(long handle, long ambientLightColor);
  private static native long nativeGetAnalysisOverlays(long handle);
  private static native int nativeGetAtmosphereEffect(long handle);
  private static native void nativeSetAtmosphereEffect(long handle, int atmosphereEffect);
  private static native long nativeGetCameraController(long handle);
  private static native void nativeSetCameraController(long handle, long cameraController);
  private static native long nativeGetCurrentViewpointCamera(long handle);
  private static native double nativeGetFieldOfView(long handle);
  private static native double nativeGetFieldOfViewDistortionRatio(long handle);
  private static native long nativeGetImageOverlays(long handle);
  private static native long nativeGetScene(long handle);
  private static native void nativeSetScene(long handle, long scene);
  private static native int nativeGetSpaceEffect(long handle);
  private static native void nativeSetSpaceEffect(long handle, int spaceEffect);
  private static native int nativeGetSunLighting(long handle);
  private static native void nativeSetSunLighting(long handle, int sunLighting);
  private static native long nativeGetSunTime(long handle);
  private static native void nativeSetSunTime(long handle, long sunTime);

  @Override
  public void dispose() {
    // The callback registration is released first, while mHandle still holds the view handle it
    // was made against; only then does the superclass dispose the view.
    disposeTotalMemoryCallback();
    super.dispose();
  }
}
