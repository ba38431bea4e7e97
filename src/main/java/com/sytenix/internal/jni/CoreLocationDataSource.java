/*
 * Connects a native location data source to Java listeners. Java code drives it with the
 * startAsync and stopAsync tasks, has handleStart and handleStop calls, and pushes readings with
 * updateLocation and updateHeading. Six callbacks share one pattern: error, status, heading,
 * location, start and stop. A setter drops the old native registration, keeps the new listener
 * weakly and registers this object. Native later calls the matching on method, which forwards to
 * the listener while it is still reachable. Disposal unregisters all six callbacks before
 * destroying the source handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native location data source; the platform side starts and stops it and pushes its locations.
 */
public class CoreLocationDataSource implements Closeable, CoreInstanceId {

  static {
    // Runs the environment initializer on class load, before any native method of the class can be
    // called.
    ArcGISEnvironment.initialize();
  }

  /**
   * 0 when there is no native object, as after disposal.
   */
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  // The handle to the native LocationDataSourceErrorChangedCallback object; 0 when none is set.
  private long mErrorChangedCallbackHandle;
  // Held weakly, so this object never keeps the listener alive.
  private WeakReference<CoreErrorChangedCallbackListener> mErrorChangedCallbackListener;
  // The handle to the native LocationDataSourceStatusChangedCallback object; 0 when none is set.
  private long mStatusChangedCallbackHandle;
  // Held weakly, so this object never keeps the listener alive.
  private WeakReference<CoreLocationDataSourceStatusChangedCallbackListener> mStatusChangedCallbackListener;
  // The handle to the native LocationDataSourceHeadingChangedCallback object; 0 when none is set.
  private long mHeadingChangedCallbackHandle;
  // Held weakly, so this object never keeps the listener alive.
  private WeakReference<CoreLocationDataSourceHeadingChangedCallbackListener> mHeadingChangedCallbackListener;
  // The handle to the native LocationDataSourceLocationChangedCallback object; 0 when none is set.
  private long mLocationChangedCallbackHandle;
  // Held weakly, so this object never keeps the listener alive.
  private WeakReference<CoreLocationDataSourceLocationChangedCallbackListener> mLocationChangedCallbackListener;
  // The handle to the native LocationDataSourceLocationDataSourceStartCallback object; 0 when none is set.
  private long mLocationDataSourceStartCallbackHandle;
  // Held weakly, so this object never keeps the listener alive.
  private WeakReference<CoreStartCallbackCallbackListener> mLocationDataSourceStartCallbackListener;
  // The handle to the native LocationDataSourceLocationDataSourceStopCallback object; 0 when none is set.
  private long mLocationDataSourceStopCallbackHandle;
  // Held weakly, so this object never keeps the listener alive.
  private WeakReference<CoreStopCallbackCallbackListener> mLocationDataSourceStopCallbackListener;

  public CoreLocationDataSource() {
    // Creates a fresh native source; the protected constructor exists so that an existing handle
    // can be adopted instead.
    mHandle = nativeCreate();
  }

  protected CoreLocationDataSource(final long handle) {
    // Adopts the handle as is, without a native call; this wrapper then destroys it on disposal.
    mHandle = handle;
  }

  public CoreError getError() {
    // Wraps the current native error; a zero handle gives null.
    return CoreError.createCoreErrorFromHandle(nativeGetError(getHandle()));
  }

  public CoreLocationDataSourceStatus getStatus() {
    return CoreLocationDataSourceStatus.fromValue(nativeGetStatus(getHandle()));
  }

  public CoreLocationDataSourceType getObjectType() {
    return CoreLocationDataSourceType.fromValue(nativeGetObjectType2(getHandle()));
  }

  public Object getUserDefinedFailure() {
    // Returns whatever object native holds as the user-defined failure, with no wrapping or
    // conversion here.
    return nativeGetUserDefinedFailure(getHandle());
  }

  public void handleStart(final Object failure) {
    // failure is passed to native as a plain Object, not as a handle.
    nativeHandleStart(getHandle(), failure);
  }

  public void handleStop() {
    nativeHandleStop(getHandle());
  }

  public CoreTask startAsync() {
    // Returns the native start task as a CoreTask, or null when native returns handle 0; stopAsync
    // works the same way.
    return CoreTask.createCoreTaskFromHandle(nativeStartAsync(getHandle()));
  }

  public CoreTask stopAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeStopAsync(getHandle()));
  }

  public void updateHeading(final double heading) {
    nativeUpdateHeading(getHandle(), heading);
  }

  public void updateLocation(final CoreLocation location) {
    // A null location is sent as handle 0.
    nativeUpdateLocation(getHandle(), (location != null ? location.getHandle() : 0));
  }

  public void setErrorChangedCallback(final CoreErrorChangedCallbackListener callback) {
    // Replacing a callback always unregisters the old one first, so at most one native
    // registration of each kind exists; a null callback just leaves none registered.
    disposeErrorChangedCallback();
    if (callback != null) {
      mErrorChangedCallbackListener = new WeakReference<>(callback);
      // Registers this object rather than the listener, so native calls come back to
      // onErrorChanged, which looks the listener up at that time.
      mErrorChangedCallbackHandle = nativeSetErrorChangedCallback(mHandle, this);
    }
  }

  public void onErrorChanged(long error) {
    // The error is wrapped before the listener check, so its native handle is released either way.
    CoreError errorValue = CoreError.createCoreErrorFromHandle(error);
    CoreErrorChangedCallbackListener l = mErrorChangedCallbackListener != null ? mErrorChangedCallbackListener.get() : null;
    if (l != null) {
      l.errorChanged(errorValue);
    } else {
      // With no live listener, the wrapper is disposed at once instead of waiting for
      // finalization; a delivered wrapper is not disposed here.
      if (errorValue != null) errorValue.dispose();
    }
  }

  public void setStatusChangedCallback(final CoreLocationDataSourceStatusChangedCallbackListener callback) {
    disposeStatusChangedCallback();
    if (callback != null) {
      mStatusChangedCallbackListener = new WeakReference<>(callback);
      mStatusChangedCallbackHandle = nativeSetStatusChangedCallback(mHandle, this);
    }
  }

  public void onStatusChanged(int status) {
    // The int status from native is mapped with fromValue; nothing is wrapped, so nothing needs
    // releasing if the listener is gone.
    CoreLocationDataSourceStatusChangedCallbackListener l = mStatusChangedCallbackListener != null ? mStatusChangedCallbackListener.get() : null;
    if (l != null) {
      l.statusChanged(CoreLocationDataSourceStatus.fromValue(status));
    }
  }

  public void setHeadingChangedCallback(final CoreLocationDataSourceHeadingChangedCallbackListener callback) {
    disposeHeadingChangedCallback();
    if (callback != null) {
      mHeadingChangedCallbackListener = new WeakReference<>(callback);
      mHeadingChangedCallbackHandle = nativeSetHeadingChangedCallback(mHandle, this);
    }
  }

  public void onHeadingChanged(double heading) {
    // The heading is a plain double, so it is either delivered as is or dropped.
    CoreLocationDataSourceHeadingChangedCallbackListener l = mHeadingChangedCallbackListener != null ? mHeadingChangedCallbackListener.get() : null;
    if (l != null) {
      l.headingChanged(heading);
    }
  }

  public void setLocationChangedCallback(final CoreLocationDataSourceLocationChangedCallbackListener callback) {
    disposeLocationChangedCallback();
    if (callback != null) {
      mLocationChangedCallbackListener = new WeakReference<>(callback);
      mLocationChangedCallbackHandle = nativeSetLocationChangedCallback(mHandle, this);
    }
  }

  public void onLocationChanged(long location) {
    // Uses the type-dispatching factory, so a listener may get a CoreLocation subclass such as the
    // NMEA wrapper; a zero handle gives null.
    CoreLocation locationValue = CoreLocation.createFromHandle(location);
    CoreLocationDataSourceLocationChangedCallbackListener l = mLocationChangedCallbackListener != null ? mLocationChangedCallbackListener.get() : null;
    if (l != null) {
      l.locationChanged(locationValue);
    } else {
      // Disposes the unwanted location right away, as onErrorChanged does with errors.
      if (locationValue != null) locationValue.dispose();
    }
  }

  public void setLocationDataSourceStartCallback(final CoreStartCallbackCallbackListener callback) {
    disposeLocationDataSourceStartCallback();
    if (callback != null) {
      mLocationDataSourceStartCallbackListener = new WeakReference<>(callback);
      mLocationDataSourceStartCallbackHandle = nativeSetLocationDataSourceStartCallback(mHandle, this);
    }
  }

  public void onLocationDataSourceStart() {
    // Forwards with no arguments; the listener is looked up through the weak reference on each
    // call.
    CoreStartCallbackCallbackListener l = mLocationDataSourceStartCallbackListener != null ? mLocationDataSourceStartCallbackListener.get() : null;
    if (l != null) {
      l.startCallback();
    }
  }

  public void setLocationDataSourceStopCallback(final CoreStopCallbackCallbackListener callback) {
    disposeLocationDataSourceStopCallback();
    if (callback != null) {
      mLocationDataSourceStopCallbackListener = new WeakReference<>(callback);
      mLocationDataSourceStopCallbackHandle = nativeSetLocationDataSourceStopCallback(mHandle, this);
    }
  }

  public void onLocationDataSourceStop() {
    // Forwards to stopCallback only while the listener is still reachable; otherwise the call is
    // silently dropped.
    CoreStopCallbackCallbackListener l = mLocationDataSourceStopCallbackListener != null ? mLocationDataSourceStopCallbackListener.get() : null;
    if (l != null) {
      l.stopCallback();
    }
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreLocationDataSource createCoreLocationDataSourceFromHandle(final long handle) {
    CoreLocationDataSource result = null;
    if (handle != 0) {
      // Uses the protected handle constructor, which adopts the handle without creating a native
      // source.
      result = new CoreLocationDataSource(handle);
    }
    return result;
  }

  /** Wraps the handle in the subclass that its native object type names. */
  public static CoreLocationDataSource createFromHandle(final long handle) {
    // Checked first, so nativeGetObjectType never sees handle 0.
    if (handle == 0) {
      return null;
    }
    // For example, a handle whose native type is NMELOCATIONDATASOURCE goes to
    // CoreNMEALocationDataSource's factory; types other than the three listed get a plain
    // CoreLocationDataSource.
    switch (CoreLocationDataSourceType.fromValue(nativeGetObjectType(handle))) {
      case SIMULATEDLOCATIONDATASOURCE:
        return CoreSimulatedLocationDataSource.createCoreSimulatedLocationDataSourceFromHandle(handle);
      case ROUTETRACKERLOCATIONDATASOURCE:
        return CoreRouteTrackerLocationDataSource.createCoreRouteTrackerLocationDataSourceFromHandle(handle);
      case NMEALOCATIONDATASOURCE:
        return CoreNMEALocationDataSource.createCoreNMEALocationDataSourceFromHandle(handle);
      default:
        return createCoreLocationDataSourceFromHandle(handle);
    }
  }

  public long getHandle() {
    return mHandle;
  }

  @Override
  public void close() {
    dispose();
  }

  public java.lang.Long getInstanceId() {
    // Not cached: each call asks native, which returns a boxed Long directly.
    return nativeGetInstanceId(getHandle());
  }

  public void dispose() {
    // close also lands here, and finalize calls disposeInner directly, so any mix of these calls
    // runs the teardown once.
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets the native object be destroyed only once, even if dispose and the
    // finalizer race. Later calls do nothing.
    if (mDisposed.compareAndSet(false, true)) {
      // All six callbacks are unregistered first, because each unregister call passes mHandle and
      // must run before the source is destroyed and mHandle is set to 0.
      disposeErrorChangedCallback();
      disposeStatusChangedCallback();
      disposeHeadingChangedCallback();
      disposeLocationChangedCallback();
      disposeLocationDataSourceStartCallback();
      disposeLocationDataSourceStopCallback();
      if (mHandle != 0) {
        nativeDestroy(mHandle);
      }
      // Reset so getHandle returns 0 after disposal.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions are logged and not rethrown, so super.finalize still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLocationDataSource.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private void disposeErrorChangedCallback() {
    // 0 means nothing is registered, so calling this when no callback is set does nothing.
    if (mErrorChangedCallbackHandle != 0) {
      nativeDestroyLocationDataSourceErrorChangedCallback(mHandle, mErrorChangedCallbackHandle);
      // Both the registration handle and the listener are cleared, so any later onErrorChanged
      // finds no listener and drops its value.
      mErrorChangedCallbackHandle = 0;
      mErrorChangedCallbackListener = null;
    }
  }

  private void disposeStatusChangedCallback() {
    if (mStatusChangedCallbackHandle != 0) {
      nativeDestroyLocationDataSourceStatusChangedCallback(mHandle, mStatusChangedCallbackHandle);
      mStatusChangedCallbackHandle = 0;
      mStatusChangedCallbackListener = null;
    }
  }

  private void disposeHeadingChangedCallback() {
    if (mHeadingChangedCallbackHandle != 0) {
      nativeDestroyLocationDataSourceHeadingChangedCallback(mHandle, mHeadingChangedCallbackHandle);
      mHeadingChangedCallbackHandle = 0;
      mHeadingChangedCallbackListener = null;
    }
  }

  private void disposeLocationChangedCallback() {
    if (mLocationChangedCallbackHandle != 0) {
      nativeDestroyLocationDataSourceLocationChangedCallback(mHandle, mLocationChangedCallbackHandle);
      mLocationChangedCallbackHandle = 0;
      mLocationChangedCallbackListener = null;
    }
  }

  private void disposeLocationDataSourceStartCallback() {
    if (mLocationDataSourceStartCallbackHandle != 0) {
      // Same steps as the other dispose helpers, for the start callback: unregister with both
      // handles, then clear both fields.
      nativeDestroyLocationDataSourceLocationDataSourceStartCallback(mHandle, mLocationDataSourceStartCallbackHandle);
      mLocationDataSourceStartCallbackHandle = 0;
      mLocationDataSourceStartCallbackListener = null;
    }
  }

  private void disposeLocationDataSourceStopCallback() {
    if (mLocationDataSourceStopCallbackHandle != 0) {
      nativeDestroyLocationDataSourceLocationDataSourceStopCallback(mHandle, mLocationDataSourceStopCallbackHandle);
      mLocationDataSourceStopCallbackHandle = 0;
      mLocationDataSourceStopCallbackListener = null;
    }
  }

  private static native java.lang.Long nativeGetInstanceId(long handle);
  /**
   * Public, unlike most natives here, so it can be called from outside the class.
   */
  public static native void nativeDestroy(long handle);
  /**
   * Takes a bare handle, so createFromHandle can read the type before any wrapper exists;
   * getObjectType uses nativeGetObjectType2 instead.
   */
  protected static native int nativeGetObjectType(long handle);
  private static native long nativeCreate();
  private static native long nativeGetError(long handle);
  private static native int nativeGetStatus(long handle);
  private static native int nativeGetObjectType2(long handle);
  private static native Object nativeGetUserDefinedFailure(long handle);
  private static native void nativeHandleStart(long handle, Object failure);
  private static native void nativeHandleStop(long handle);
  private static native long nativeStartAsync(long handle);
  private static native long nativeStopAsync(long handle);
  private static native void nativeUpdateHeading(long handle, double heading);
  private static native void nativeUpdateLocation(long handle, long location);
  /**
   * Returns the registration handle kept in mErrorChangedCallbackHandle; each set and destroy pair
   * below follows the same pairing.
   */
  private static native long nativeSetErrorChangedCallback(long handle, Object callback);
  private static native void nativeDestroyLocationDataSourceErrorChangedCallback(long handle, long callbackHandle);
  private static native long nativeSetStatusChangedCallback(long handle, Object callback);
  private static native void nativeDestroyLocationDataSourceStatusChangedCallback(long handle, long callbackHandle);
  private static native long nativeSetHeadingChangedCallback(long handle, Object callback);
  private static native void nativeDestroyLocationDataSourceHeadingChangedCallback(long handle, long callbackHandle);
  private static native long nativeSetLocationChangedCallback(long handle, Object callback);
  private static native void nativeDestroyLocationDataSourceLocationChangedCallback(long handle, long callbackHandle);
  private static native long nativeSetLocationDataSourceStartCallback(long handle, Object callback);
  private static native void nativeDestroyLocationDataSourceLocationDataSourceStartCallback(long handle, long callbackHandle);
  private static native long nativeSetLocationDataSourceStopCallback(long handle, Object callback);
  private static native void nativeDestroyLocationDataSourceLocationDataSourceStopCallback(long handle, long callbackHandle);
}
