/*
 * Wraps a native map or scene view behind mHandle and passes drawing, resizing, viewpoint queries
 * and identify requests to static native methods. createFromHandle reads the native object type to
 * pick the Java subclass, so callers get a CoreMapView or CoreSceneView where one applies. Native
 * code signals redraws by calling onDrawRequested on this wrapper, which forwards to a weakly held
 * listener. dispose unregisters that callback and then destroys the handle, only once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeoView implements Closeable, CoreInstanceId {

  static {
    ArcGISEnvironment.initialize();
  }

  /**
   * Native view address; 0 after dispose or when the wrapper was made by the no-arg constructor.
   */
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Cached instance id, filled on the first getInstanceId call.
   */
  private volatile Long mInstanceId;
  /**
   * Native registration token for the draw callback; 0 means none is registered.
   */
  private long mDrawRequestedCallbackHandle;
  private WeakReference<CoreDrawRequestedCallbackListener> mDrawRequestedCallbackListener;

  public CoreGeoView() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreGeoView createCoreGeoViewFromHandle(final long handle) {
    CoreGeoView result = null;
    if (handle != 0) {
      result = new CoreGeoView();
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * Reads the native object type and builds the matching subclass. A zero handle gives null; a
   * type without its own subclass is wrapped as CoreGeoView.
   */
  public static CoreGeoView createFromHandle(final long handle) {
    if (handle == 0) {
      return null;
    }
    switch (CoreGeoViewType.fromValue(nativeGetObjectType(handle))) {
      case MAPVIEW:
        return CoreMapView.createCoreMapViewFromHandle(handle);
      case SCENEVIEW:
        return CoreSceneView.createCoreSceneViewFromHandle(handle);
      default:
        return createCoreGeoViewFromHandle(handle);
    }
  }

  public CoreGeoViewType getObjectType() {
    // Reads the type from native code on each call; createFromHandle switches on the same value.
    return CoreGeoViewType.fromValue(nativeGetObjectType(getHandle()));
  }

  @Override
  public Long getInstanceId() {
    // Only the first call reaches native code; later calls return the cached id, even after
    // dispose.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public void draw() {
    // Passes the current handle, which is 0 after dispose.
    nativeDraw(getHandle());
  }

  /** Tells the core view the size of the screen area it shows, in pixels. */
  public void resize(int width, int height) {
    nativeResize(getHandle(), width, height);
  }

  public CoreViewpoint getCurrentViewpoint(CoreViewpointType viewpointType) {
    // viewpointType must not be null, since getValue is called on it here; the result is a new
    // viewpoint wrapper.
    return CoreViewpoint.createCoreViewpointFromHandle(nativeGetCurrentViewpoint(getHandle(), viewpointType.getValue()));
  }

  public CoreTask identifyGraphicsOverlay(CoreGraphicsOverlay graphicsOverlay, double[] value, double tolerance, boolean returnPopupsOnly, int maximumResults) {
    // A null overlay is sent as handle 0. The point array, tolerance and result limit go to native
    // code unchanged, and the returned task handle is wrapped in a new CoreTask.
    return CoreTask.createCoreTaskFromHandle(nativeIdentifyGraphicsOverlay(getHandle(), (graphicsOverlay != null ? graphicsOverlay.getHandle() : 0), value, tolerance, returnPopupsOnly, maximumResults));
  }

  public CoreTask identifyLayer(CoreLayer layer, double[] value, double tolerance, boolean returnPopupsOnly, int maximumResults) {
    // Works like identifyGraphicsOverlay but for one layer; a null layer becomes handle 0.
    return CoreTask.createCoreTaskFromHandle(nativeIdentifyLayer(getHandle(), (layer != null ? layer.getHandle() : 0), value, tolerance, returnPopupsOnly, maximumResults));
  }

  public CoreTask identifyLayers(double[] value, double tolerance, boolean returnPopupsOnly, int maximumResultsPerLayer) {
    // Like the single-layer call but with no layer handle; the last argument is passed as
    // maximumResultsPerLayer.
    return CoreTask.createCoreTaskFromHandle(nativeIdentifyLayers(getHandle(), value, tolerance, returnPopupsOnly, maximumResultsPerLayer));
  }

  public void setDrawRequestedCallback(CoreDrawRequestedCallbackListener drawRequestedCallback) {
    // Any earlier registration is removed first, so at most one exists; null only clears it.
    disposeDrawRequestedCallback();
    if (drawRequestedCallback != null) {
      // A weak reference, so the view never keeps the listener alive; the caller must hold it.
      mDrawRequestedCallbackListener = new WeakReference<>(drawRequestedCallback);
      // Native code is handed this wrapper and calls onDrawRequested on it.
      mDrawRequestedCallbackHandle = nativeSetDrawRequestedCallback(mHandle, this);
    }
  }

  /**
   * Called by native code; the event is dropped when no listener is set or the weakly held one has
   * been collected.
   */
  public void onDrawRequested() {
    CoreDrawRequestedCallbackListener l = mDrawRequestedCallbackListener != null ? mDrawRequestedCallbackListener.get() : null;
    if (l != null) {
      l.drawRequested();
    }
  }

  public CoreVector getGraphicsOverlays() {
    // Each call wraps a fresh handle from native code in a new CoreVector.
    return CoreVector.createCoreVectorFromHandle(nativeGetGraphicsOverlays(getHandle()));
  }

  private void disposeDrawRequestedCallback() {
    if (mDrawRequestedCallbackHandle != 0) {
      // Uses mHandle, so this must run before disposeInner zeroes it.
      nativeDestroyGeoViewDrawRequestedCallback(mHandle, mDrawRequestedCallbackHandle);
      mDrawRequestedCallbackHandle = 0;
      mDrawRequestedCallbackListener = null;
    }
  }

  private static native int nativeGetObjectType(long handle);
  private static native long nativeGetInstanceId(long handle);
  private static native void nativeDraw(long handle);
  private static native void nativeResize(long handle, int width, int height);
  private static native long nativeGetCurrentViewpoint(long handle, int viewpointType);
  private static native long nativeIdentifyGraphicsOverlay(long handle, long graphicsOverlay, double[] value, double tolerance, boolean returnPopupsOnly, int maximumResults);
  private static native long nativeIdentifyLayer(long handle, long layer, double[] value, double tolerance, boolean returnPopupsOnly, int maximumResults);
  private static native long nativeIdentifyLayers(long handle, double[] value, double tolerance, boolean returnPopupsOnly, int maximumResultsPerLayer);
  private static native long nativeSetDrawRequestedCallback(long handle, Object callback);
  private static native void nativeDestroyGeoViewDrawRequestedCallback(long handle, long callbackHandle);
  private static native long nativeGetGraphicsOverlays(long handle);
  public static native void nativeDestroy(long handle);

  public long getHandle() {
    return mHandle;
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets the native object be destroyed only once, even if dispose and the
    // finalizer race.
    if (mDisposed.compareAndSet(false, true)) {
      // Unregisters the draw callback while mHandle is still valid, before the view itself is
      // destroyed.
      disposeDrawRequestedCallback();
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Errors are logged, not rethrown, so super.finalize in the finally block still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGeoView.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
