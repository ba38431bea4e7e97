/*
 * Wraps a native location display object held as a long handle, forwarding each property read and
 * write to a static native method and wrapping returned handles in Java types. Three event kinds
 * (auto-pan mode, location and status) are registered with native code by passing this object.
 * Native code then calls the matching on... method, which looks up a weakly held listener and
 * forwards the converted value. Each registration's native handle is kept so it can be destroyed
 * when the listener is replaced or the display is disposed. Disposal through close, dispose or the
 * finalizer releases the registrations first and then destroys the display handle at most once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements Closeable so it can be used in try-with-resources, where closing is the same as
 * calling dispose.
 */
public class CoreLocationDisplay implements Closeable, CoreInstanceId {

  static {
    // Runs once when the class loads, so this setup happens before any instance is created or any
    // native method of this class is called.
    ArcGISEnvironment.initialize();
  }

  /**
   * Native pointer for the display. Zero means there is no native object, either because the
   * default constructor was used without a handle or because dispose has already run.
   */
  protected long mHandle;
  /**
   * Flipped once by disposeInner so the disposal work happens a single time.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Cache of the native instance id, filled on first use; volatile so a value written by one
   * thread is visible to others.
   */
  private volatile Long mInstanceId;
  /**
   * Nonzero while an auto-pan mode callback is registered with native code; the other two callback
   * handle fields follow the same rule.
   */
  private long mAutoPanModeChangedCallbackHandle;
  /**
   * Held weakly so the display does not keep the listener alive; the caller must keep its own
   * strong reference, or events stop arriving once the listener is collected.
   */
  private WeakReference<CoreAutoPanModeChangedCallbackListener> mAutoPanModeChangedCallbackListener;
  private long mLocationChangedCallbackHandle;
  private WeakReference<CoreLocationDisplayLocationChangedCallbackListener> mLocationChangedCallbackListener;
  private long mStatusChangedCallbackHandle;
  private WeakReference<CoreLocationDisplayStatusChangedCallbackListener> mStatusChangedCallbackListener;

  /**
   * Leaves mHandle at zero; the factory method sets the handle afterwards.
   */
  public CoreLocationDisplay() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreLocationDisplay createCoreLocationDisplayFromHandle(final long handle) {
    CoreLocationDisplay result = null;
    if (handle != 0) {
      result = new CoreLocationDisplay();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    // The first call asks native code for the id; later calls return the cached value without
    // crossing into native code.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public void setAutoPanModeChangedCallback(CoreAutoPanModeChangedCallbackListener autoPanModeChangedCallback) {
    // Any previous registration is destroyed first. Passing null therefore just unregisters, and a
    // second set never leaves two native callbacks alive.
    disposeAutoPanModeChangedCallback();
    if (autoPanModeChangedCallback != null) {
      mAutoPanModeChangedCallbackListener = new WeakReference<>(autoPanModeChangedCallback);
      // Native code receives this wrapper, not the listener, and calls onAutoPanModeChanged on it.
      // The returned handle is needed later to destroy the registration.
      mAutoPanModeChangedCallbackHandle = nativeSetAutoPanModeChangedCallback(mHandle, this);
    }
  }

  /**
   * Called by native code; the event is dropped when no listener is set or the weakly held one has
   * been collected.
   */
  public void onAutoPanModeChanged(int locationDisplayAutoPanMode) {
    // The int is converted to the enum before the listener check, so the conversion runs even when
    // the event is then dropped.
    CoreLocationDisplayAutoPanMode locationDisplayAutoPanModeValue = CoreLocationDisplayAutoPanMode.fromValue(locationDisplayAutoPanMode);
    CoreAutoPanModeChangedCallbackListener l = mAutoPanModeChangedCallbackListener != null ? mAutoPanModeChangedCallbackListener.get() : null;
    if (l != null) {
      l.autoPanModeChanged(locationDisplayAutoPanModeValue);
    }
  }

  public void setLocationChangedCallback(CoreLocationDisplayLocationChangedCallbackListener locationChangedCallback) {
    // Same replace-then-register pattern as the auto-pan callback; here native code calls
    // onLocationChanged.
    disposeLocationChangedCallback();
    if (locationChangedCallback != null) {
      mLocationChangedCallbackListener = new WeakReference<>(locationChangedCallback);
      mLocationChangedCallbackHandle = nativeSetLocationChangedCallback(mHandle, this);
    }
  }

  /**
   * Called by native code; the event is dropped when no listener is set or the weakly held one has
   * been collected.
   */
  public void onLocationChanged(long location) {
    // The native location handle is wrapped before the listener is looked up.
    CoreLocation locationValue = CoreLocation.createCoreLocationFromHandle(location);
    CoreLocationDisplayLocationChangedCallbackListener l = mLocationChangedCallbackListener != null ? mLocationChangedCallbackListener.get() : null;
    if (l != null) {
      l.locationDisplayLocationChanged(locationValue);
    }
  }

  public void setStatusChangedCallback(CoreLocationDisplayStatusChangedCallbackListener statusChangedCallback) {
    // Same pattern again; native code calls onStatusChanged, and its boolean reaches the listener
    // unchanged.
    disposeStatusChangedCallback();
    if (statusChangedCallback != null) {
      mStatusChangedCallbackListener = new WeakReference<>(statusChangedCallback);
      mStatusChangedCallbackHandle = nativeSetStatusChangedCallback(mHandle, this);
    }
  }

  /**
   * Called by native code; the event is dropped when no listener is set or the weakly held one has
   * been collected.
   */
  public void onStatusChanged(boolean arg0) {
    CoreLocationDisplayStatusChangedCallbackListener l = mStatusChangedCallbackListener != null ? mStatusChangedCallbackListener.get() : null;
    if (l != null) {
      l.locationDisplayStatusChanged(arg0);
    }
  }

  public CoreSymbol getAccuracySymbol() {
    // The handle returned by native code is wrapped by CoreSymbol.createFromHandle; every symbol
    // getter here follows the same path.
    return CoreSymbol.createFromHandle(nativeGetAccuracySymbol(getHandle()));
  }

  public void setAccuracySymbol(CoreSymbol accuracySymbol) {
    // A null symbol is sent as handle 0; every symbol setter and setDataSource use this same
    // mapping.
    nativeSetAccuracySymbol(getHandle(), (accuracySymbol != null ? accuracySymbol.getHandle() : 0));
  }

  public CoreSymbol getAcquiringSymbol() {
    return CoreSymbol.createFromHandle(nativeGetAcquiringSymbol(getHandle()));
  }

  public void setAcquiringSymbol(CoreSymbol acquiringSymbol) {
    nativeSetAcquiringSymbol(getHandle(), (acquiringSymbol != null ? acquiringSymbol.getHandle() : 0));
  }

  public CoreLocationDisplayAutoPanMode getAutoPanMode() {
    return CoreLocationDisplayAutoPanMode.fromValue(nativeGetAutoPanMode(getHandle()));
  }

  public void setAutoPanMode(CoreLocationDisplayAutoPanMode autoPanMode) {
    // A null mode throws NullPointerException here, before any native call is made.
    nativeSetAutoPanMode(getHandle(), autoPanMode.getValue());
  }

  public CoreSymbol getCourseSymbol() {
    return CoreSymbol.createFromHandle(nativeGetCourseSymbol(getHandle()));
  }

  public void setCourseSymbol(CoreSymbol courseSymbol) {
    nativeSetCourseSymbol(getHandle(), (courseSymbol != null ? courseSymbol.getHandle() : 0));
  }

  public CoreLocationDataSource getDataSource() {
    return CoreLocationDataSource.createFromHandle(nativeGetDataSource(getHandle()));
  }

  public void setDataSource(CoreLocationDataSource dataSource) {
    nativeSetDataSource(getHandle(), (dataSource != null ? dataSource.getHandle() : 0));
  }

  public CoreSymbol getDefaultSymbol() {
    return CoreSymbol.createFromHandle(nativeGetDefaultSymbol(getHandle()));
  }

  public void setDefaultSymbol(CoreSymbol defaultSymbol) {
    nativeSetDefaultSymbol(getHandle(), (defaultSymbol != null ? defaultSymbol.getHandle() : 0));
  }

  public double getHeading() {
    return nativeGetHeading(getHandle());
  }

  public CoreSymbol getHeadingSymbol() {
    return CoreSymbol.createFromHandle(nativeGetHeadingSymbol(getHandle()));
  }

  public void setHeadingSymbol(CoreSymbol headingSymbol) {
    nativeSetHeadingSymbol(getHandle(), (headingSymbol != null ? headingSymbol.getHandle() : 0));
  }

  public double getInitialZoomScale() {
    return nativeGetInitialZoomScale(getHandle());
  }

  public void setInitialZoomScale(double initialZoomScale) {
    nativeSetInitialZoomScale(getHandle(), initialZoomScale);
  }

  /**
   * Wraps the handle of the current location returned by native code; getMapLocation does the same
   * for the map point.
   */
  public CoreLocation getLocation() {
    return CoreLocation.createCoreLocationFromHandle(nativeGetLocation(getHandle()));
  }

  public CorePoint getMapLocation() {
    return CorePoint.createCorePointFromHandle(nativeGetMapLocation(getHandle()));
  }

  public float getNavigationPointHeightFactor() {
    return nativeGetNavigationPointHeightFactor(getHandle());
  }

  public void setNavigationPointHeightFactor(float navigationPointHeightFactor) {
    nativeSetNavigationPointHeightFactor(getHandle(), navigationPointHeightFactor);
  }

  public float getOpacity() {
    return nativeGetOpacity(getHandle());
  }

  public void setOpacity(float opacity) {
    nativeSetOpacity(getHandle(), opacity);
  }

  public CoreSymbol getPingAnimationSymbol() {
    return CoreSymbol.createFromHandle(nativeGetPingAnimationSymbol(getHandle()));
  }

  public void setPingAnimationSymbol(CoreSymbol pingAnimationSymbol) {
    nativeSetPingAnimationSymbol(getHandle(), (pingAnimationSymbol != null ? pingAnimationSymbol.getHandle() : 0));
  }

  public boolean getShowAccuracy() {
    return nativeGetShowAccuracy(getHandle());
  }

  public void setShowAccuracy(boolean showAccuracy) {
    nativeSetShowAccuracy(getHandle(), showAccuracy);
  }

  public boolean getShowLocation() {
    return nativeGetShowLocation(getHandle());
  }

  public void setShowLocation(boolean showLocation) {
    nativeSetShowLocation(getHandle(), showLocation);
  }

  public boolean getShowPingAnimationSymbol() {
    return nativeGetShowPingAnimationSymbol(getHandle());
  }

  public void setShowPingAnimationSymbol(boolean showPingAnimationSymbol) {
    nativeSetShowPingAnimationSymbol(getHandle(), showPingAnimationSymbol);
  }

  public boolean getUseCourseSymbolOnMovement() {
    return nativeGetUseCourseSymbolOnMovement(getHandle());
  }

  public void setUseCourseSymbolOnMovement(boolean useCourseSymbolOnMovement) {
    nativeSetUseCourseSymbolOnMovement(getHandle(), useCourseSymbolOnMovement);
  }

  public float getWanderExtentFactor() {
    return nativeGetWanderExtentFactor(getHandle());
  }

  public void setWanderExtentFactor(float wanderExtentFactor) {
    nativeSetWanderExtentFactor(getHandle(), wanderExtentFactor);
  }

  /**
   * Destroys the native registration using both the display handle and the callback handle, then
   * clears both Java fields so a repeated call does nothing.
   */
  private void disposeAutoPanModeChangedCallback() {
    if (mAutoPanModeChangedCallbackHandle != 0) {
      nativeDestroyLocationDisplayAutoPanModeChangedCallback(mHandle, mAutoPanModeChangedCallbackHandle);
      mAutoPanModeChangedCallbackHandle = 0;
      mAutoPanModeChangedCallbackListener = null;
    }
  }

  private void disposeLocationChangedCallback() {
    if (mLocationChangedCallbackHandle != 0) {
      nativeDestroyLocationDisplayLocationChangedCallback(mHandle, mLocationChangedCallbackHandle);
      mLocationChangedCallbackHandle = 0;
      mLocationChangedCallbackListener = null;
    }
  }

  private void disposeStatusChangedCallback() {
    if (mStatusChangedCallbackHandle != 0) {
      nativeDestroyLocationDisplayStatusChangedCallback(mHandle, mStatusChangedCallbackHandle);
      mStatusChangedCallbackHandle = 0;
      mStatusChangedCallbackListener = null;
    }
  }

  /**
   * Native entry points; each takes the display handle and returns either a primitive value or a
   * handle to another native object.
   */
  private static native long nativeGetInstanceId(long handle);
  private static native long nativeSetAutoPanModeChangedCallback(long handle, Object callback);
  private static native void nativeDestroyLocationDisplayAutoPanModeChangedCallback(long handle, long callbackHandle);
  private static native long nativeSetLocationChangedCallback(long handle, Object callback);
  private static native void nativeDestroyLocationDisplayLocationChangedCallback(long handle, long callbackHandle);
  private static native long nativeSetStatusChangedCallback(long handle, Object callback);
  private static native void nativeDestroyLocationDisplayStatusChangedCallback(long handle, long callbackHandle);
  private static native long nativeGetAccuracySymbol(long handle);
  private static native void nativeSetAccuracySymbol(long handle, long accuracySymbol);
  private static native long nativeGetAcquiringSymbol(long handle);
  private static native void nativeSetAcquiringSymbol(long handle, long acquiringSymbol);
  private static native int nativeGetAutoPanMode(long handle);
  private static native void nativeSetAutoPanMode(long handle, int autoPanMode);
  private static native long nativeGetCourseSymbol(long handle);
  private static native void nativeSetCourseSymbol(long handle, long courseSymbol);
  private static native long nativeGetDataSource(long handle);
  private static native void nativeSetDataSource(long handle, long dataSource);
  private static native long nativeGetDefaultSymbol(long handle);
  private static native void nativeSetDefaultSymbol(long handle, long defaultSymbol);
  private static native double nativeGetHeading(long handle);
  private static native long nativeGetHeadingSymbol(long handle);
  private static native void nativeSetHeadingSymbol(long handle, long headingSymbol);
  private static native double nativeGetInitialZoomScale(long handle);
  private static native void nativeSetInitialZoomScale(long handle, double initialZoomScale);
  private static native long nativeGetLocation(long handle);
  private static native long nativeGetMapLocation(long handle);
  private static native float nativeGetNavigationPointHeightFactor(long handle);
  private static native void nativeSetNavigationPointHeightFactor(long handle, float navigationPointHeightFactor);
  private static native float nativeGetOpacity(long handle);
  private static native void nativeSetOpacity(long handle, float opacity);
  private static native long nativeGetPingAnimationSymbol(long handle);
  private static native void nativeSetPingAnimationSymbol(long handle, long pingAnimationSymbol);
  private static native boolean nativeGetShowAccuracy(long handle);
  private static native void nativeSetShowAccuracy(long handle, boolean showAccuracy);
  private static native boolean nativeGetShowLocation(long handle);
  private static native void nativeSetShowLocation(long handle, boolean showLocation);
  private static native boolean nativeGetShowPingAnimationSymbol(long handle);
  private static native void nativeSetShowPingAnimationSymbol(long handle, boolean showPingAnimationSymbol);
  private static native boolean nativeGetUseCourseSymbolOnMovement(long handle);
  private static native void nativeSetUseCourseSymbolOnMovement(long handle, boolean useCourseSymbolOnMovement);
  private static native float nativeGetWanderExtentFactor(long handle);
  private static native void nativeSetWanderExtentFactor(long handle, float wanderExtentFactor);
  public static native void nativeDestroy(long handle);

  public long getHandle() {
    return mHandle;
  }

  @Override
  public void close() {
    // Delegates to dispose so try-with-resources and explicit disposal share one path.
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets the native object be destroyed only once, even if dispose and the
    // finalizer race.
    if (mDisposed.compareAndSet(false, true)) {
      // Callbacks are released before nativeDestroy, while the display handle passed to each
      // destroy call is still nonzero and not yet destroyed.
      disposeAutoPanModeChangedCallback();
      disposeLocationChangedCallback();
      disposeStatusChangedCallback();
      // Skips the native call for a wrapper that never received a handle.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroing the handle makes getHandle return 0 after disposal.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions from disposal are printed rather than propagated, so super.finalize in the
    // finally block still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLocationDisplay.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
