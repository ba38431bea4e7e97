/*
 * Wraps a native route tracker built from a route result, and routes location updates, rerouting
 * and voice guidance requests to it through static native methods. Tracking a location, switching
 * destination, updating the route result and enabling rerouting each return a CoreTask over a
 * native handle. Five event kinds flow back from native code. Each setter registers this object
 * and keeps the registration handle. Native code then calls the matching on method with raw
 * handles, which wraps them and forwards them to a weakly held listener. Disposal removes all five
 * registrations and then destroys the tracker.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native route tracker through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreRouteTracker implements Closeable, CoreResourceable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * The handle stays 0 until the factory assigns one.
   */
  public CoreRouteTracker() {
  }

  /**
   * The route result is passed by handle only, with 0 for null, and this wrapper keeps no
   * reference to it. arg1 and arg2 are forwarded unchanged.
   */
  public CoreRouteTracker(CoreRouteResult routeResult, int arg1, boolean arg2) {
    mHandle = nativeCreateWithRouteResultArg1Arg2((routeResult != null ? routeResult.getHandle() : 0), arg1, arg2);
  }

  /**
   * Returns null for handle 0. Otherwise the wrapper owns the handle and destroys it on dispose.
   */
  public static CoreRouteTracker createCoreRouteTrackerFromHandle(long handle) {
    CoreRouteTracker result = null;
    if (handle != 0) {
      result = new CoreRouteTracker();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Each callback kind keeps a pair of fields: a native registration handle, which is 0 when not
   * registered, and a weak reference to the listener. The setter sets the pair together and the
   * matching dispose method clears it together.
   */
  private long mNewVoiceGuidanceCallbackHandle;

  private WeakReference<CoreNewVoiceGuidanceCallbackListener> mNewVoiceGuidanceCallbackListener;

  private long mRerouteCompletedCallbackHandle;

  private WeakReference<CoreRerouteCompletedCallbackListener> mRerouteCompletedCallbackListener;

  private long mRerouteStartedCallbackHandle;

  private WeakReference<CoreRerouteStartedCallbackListener> mRerouteStartedCallbackListener;

  private long mSpeechEngineReadyCallbackHandle;

  private WeakReference<CoreSpeechEngineReadyCallbackListener> mSpeechEngineReadyCallbackListener;

  private long mTrackingStatusChangedCallbackHandle;

  private WeakReference<CoreTrackingStatusChangedCallbackListener> mTrackingStatusChangedCallbackListener;

  /**
   * cancelRerouting and disableRerouting are plain native calls that return nothing, unlike
   * enableReroutingAsync, which returns a CoreTask.
   */
  public void cancelRerouting() {
    nativeCancelRerouting(getHandle());
  }

  public void disableRerouting() {
    nativeDisableRerouting(getHandle());
  }

  /**
   * Takes the rerouting parameters by handle, or 0 for null, and the outcome arrives through the
   * returned CoreTask.
   */
  public CoreTask enableReroutingAsync(CoreReroutingParameters reroutingParameters) {
    return CoreTask.createCoreTaskFromHandle(nativeEnableReroutingAsync(getHandle(), (reroutingParameters != null ? reroutingParameters.getHandle() : 0)));
  }

  /**
   * Wraps the native voice guidance handle the same way onNewVoiceGuidance does when native code
   * pushes guidance.
   */
  public CoreVoiceGuidance generateVoiceGuidance() {
    return CoreVoiceGuidance.createCoreVoiceGuidanceFromHandle(nativeGenerateVoiceGuidance(getHandle()));
  }

  public boolean getIsReroutingEnabled() {
    return nativeGetIsReroutingEnabled(getHandle());
  }

  public boolean getSkipCoincidentStops() {
    return nativeGetSkipCoincidentStops(getHandle());
  }

  public CoreTrackingStatus getTrackingStatus() {
    return CoreTrackingStatus.createCoreTrackingStatusFromHandle(nativeGetTrackingStatus(getHandle()));
  }

  public CoreUnitSystem getVoiceGuidanceUnitSystem() {
    return CoreUnitSystem.fromValue(nativeGetVoiceGuidanceUnitSystem(getHandle()));
  }

  public void setResourceProvider(CoreResourceProvider resourceProvider) {
    nativeSetResourceProvider(getHandle(), (resourceProvider != null ? resourceProvider.getHandle() : 0));
  }

  /**
   * A null unitSystem throws NullPointerException at getValue before reaching native code.
   */
  public void setVoiceGuidanceUnitSystem(CoreUnitSystem unitSystem) {
    nativeSetVoiceGuidanceUnitSystem(getHandle(), unitSystem.getValue());
  }

  public CoreTask switchToNextDestinationAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeSwitchToNextDestinationAsync(getHandle()));
  }

  /**
   * Sends the location as its handle, or 0 when null, and the returned CoreTask carries the
   * result.
   */
  public CoreTask trackLocationAsync(CoreLocation location) {
    return CoreTask.createCoreTaskFromHandle(nativeTrackLocationAsync(getHandle(), (location != null ? location.getHandle() : 0)));
  }

  /**
   * routeIndex is forwarded with no Java-side range check.
   */
  public CoreTask updateRouteResultAsync(CoreRouteResult routeResult, int routeIndex) {
    return CoreTask.createCoreTaskFromHandle(nativeUpdateRouteResultAsync(getHandle(), (routeResult != null ? routeResult.getHandle() : 0), routeIndex));
  }

  /**
   * Removes any previous registration before adding a new one, so repeated calls never leave two
   * native registrations of this kind, and null only unregisters. The four other callback setters
   * follow the same sequence.
   */
  public void setNewVoiceGuidanceCallback(CoreNewVoiceGuidanceCallbackListener callback) {
    disposeNewVoiceGuidanceCallback();
    if (callback != null) {
      mNewVoiceGuidanceCallbackListener = new WeakReference<>(callback);
      // Native code receives this wrapper as the callback object and will call onNewVoiceGuidance
      // on it.
      mNewVoiceGuidanceCallbackHandle = nativeSetNewVoiceGuidanceCallback(mHandle, this);
    }
  }

  /**
   * Called from native code with a voice guidance handle, which is wrapped before the listener
   * sees it. A cleared registration or a collected listener makes the call a no-op.
   */
  public void onNewVoiceGuidance(long arg0) {
    CoreNewVoiceGuidanceCallbackListener l = mNewVoiceGuidanceCallbackListener != null ? mNewVoiceGuidanceCallbackListener.get() : null;
    if (l != null) {
      l.newVoiceGuidance(CoreVoiceGuidance.createCoreVoiceGuidanceFromHandle(arg0));
    }
  }

  private void disposeNewVoiceGuidanceCallback() {
    if (mNewVoiceGuidanceCallbackHandle != 0) {
      nativeDestroyNewVoiceGuidanceCallback(mHandle, mNewVoiceGuidanceCallbackHandle);
      mNewVoiceGuidanceCallbackHandle = 0;
      mNewVoiceGuidanceCallbackListener = null;
    }
  }

  public void setRerouteCompletedCallback(CoreRerouteCompletedCallbackListener callback) {
    disposeRerouteCompletedCallback();
    if (callback != null) {
      mRerouteCompletedCallbackListener = new WeakReference<>(callback);
      mRerouteCompletedCallbackHandle = nativeSetRerouteCompletedCallback(mHandle, this);
    }
  }

  /**
   * Takes two handles, wrapped as a tracking status and an error, in that order.
   */
  public void onRerouteCompleted(long arg0, long arg1) {
    CoreRerouteCompletedCallbackListener l = mRerouteCompletedCallbackListener != null ? mRerouteCompletedCallbackListener.get() : null;
    if (l != null) {
      l.rerouteCompleted(CoreTrackingStatus.createCoreTrackingStatusFromHandle(arg0), CoreError.createCoreErrorFromHandle(arg1));
    }
  }

  private void disposeRerouteCompletedCallback() {
    if (mRerouteCompletedCallbackHandle != 0) {
      nativeDestroyRerouteCompletedCallback(mHandle, mRerouteCompletedCallbackHandle);
      mRerouteCompletedCallbackHandle = 0;
      mRerouteCompletedCallbackListener = null;
    }
  }

  public void setRerouteStartedCallback(CoreRerouteStartedCallbackListener callback) {
    disposeRerouteStartedCallback();
    if (callback != null) {
      mRerouteStartedCallbackListener = new WeakReference<>(callback);
      mRerouteStartedCallbackHandle = nativeSetRerouteStartedCallback(mHandle, this);
    }
  }

  /**
   * Carries no data; the listener is only told that rerouting began.
   */
  public void onRerouteStarted() {
    CoreRerouteStartedCallbackListener l = mRerouteStartedCallbackListener != null ? mRerouteStartedCallbackListener.get() : null;
    if (l != null) {
      l.rerouteStarted();
    }
  }

  private void disposeRerouteStartedCallback() {
    if (mRerouteStartedCallbackHandle != 0) {
      nativeDestroyRerouteStartedCallback(mHandle, mRerouteStartedCallbackHandle);
      mRerouteStartedCallbackHandle = 0;
      mRerouteStartedCallbackListener = null;
    }
  }

  public void setSpeechEngineReadyCallback(CoreSpeechEngineReadyCallbackListener callback) {
    disposeSpeechEngineReadyCallback();
    if (callback != null) {
      mSpeechEngineReadyCallbackListener = new WeakReference<>(callback);
      mSpeechEngineReadyCallbackHandle = nativeSetSpeechEngineReadyCallback(mHandle, this);
    }
  }

  /**
   * arg0 is wrapped as a CoreElementReference before the listener sees it.
   */
  public void onSpeechEngineReady(long arg0) {
    CoreSpeechEngineReadyCallbackListener l = mSpeechEngineReadyCallbackListener != null ? mSpeechEngineReadyCallbackListener.get() : null;
    if (l != null) {
      l.speechEngineReady(CoreElementReference.createCoreElementReferenceFromHandle(arg0));
    }
  }

  /**
   * Like the other dispose methods, it returns at once when the handle is 0 and otherwise clears
   * both fields after the native removal.
   */
  private void disposeSpeechEngineReadyCallback() {
    if (mSpeechEngineReadyCallbackHandle != 0) {
      nativeDestroySpeechEngineReadyCallback(mHandle, mSpeechEngineReadyCallbackHandle);
      mSpeechEngineReadyCallbackHandle = 0;
      mSpeechEngineReadyCallbackListener = null;
    }
  }

  public void setTrackingStatusChangedCallback(CoreTrackingStatusChangedCallbackListener callback) {
    disposeTrackingStatusChangedCallback();
    if (callback != null) {
      mTrackingStatusChangedCallbackListener = new WeakReference<>(callback);
      mTrackingStatusChangedCallbackHandle = nativeSetTrackingStatusChangedCallback(mHandle, this);
    }
  }

  /**
   * arg0 is wrapped as a CoreTrackingStatus, the same type that getTrackingStatus returns.
   */
  public void onTrackingStatusChanged(long arg0) {
    CoreTrackingStatusChangedCallbackListener l = mTrackingStatusChangedCallbackListener != null ? mTrackingStatusChangedCallbackListener.get() : null;
    if (l != null) {
      l.trackingStatusChanged(CoreTrackingStatus.createCoreTrackingStatusFromHandle(arg0));
    }
  }

  private void disposeTrackingStatusChangedCallback() {
    if (mTrackingStatusChangedCallbackHandle != 0) {
      nativeDestroyTrackingStatusChangedCallback(mHandle, mTrackingStatusChangedCallbackHandle);
      mTrackingStatusChangedCallbackHandle = 0;
      mTrackingStatusChangedCallbackListener = null;
    }
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  /**
   * Removes all five registrations before nativeDestroy, in a fixed order, while mHandle still
   * refers to the live tracker. The flag guarantees this runs once even if close and the finalizer
   * race.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      disposeNewVoiceGuidanceCallback();
      disposeRerouteCompletedCallback();
      disposeRerouteStartedCallback();
      disposeSpeechEngineReadyCallback();
      disposeTrackingStatusChangedCallback();
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Cleared last, so later calls on a disposed tracker pass 0 to native code.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Any Exception from the release path is logged to standard error instead of leaving the
      // finalizer.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreRouteTracker.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * As in the other wrappers, each native method is static and takes the tracker handle
   * explicitly. The set-callback methods also take the Java object that native code calls back.
   */
  private static native boolean nativeGetIsReroutingEnabled(long handle);
  private static native boolean nativeGetSkipCoincidentStops(long handle);
  private static native long nativeCreateWithRouteResultArg1Arg2(long routeResult, int arg1, boolean arg2);
  private static native long nativeEnableReroutingAsync(long handle, long reroutingParameters);
  private static native long nativeSetNewVoiceGuidanceCallback(long handle, Object callbackObject);
  private static native long nativeSetRerouteCompletedCallback(long handle, Object callbackObject);
  private static native long nativeSetRerouteStartedCallback(long handle, Object callbackObject);
  private static native long nativeSetSpeechEngineReadyCallback(long handle, Object callbackObject);
  private static native long nativeSetTrackingStatusChangedCallback(long handle, Object callbackObject);
  private static native long nativeSwitchToNextDestinationAsync(long handle);
  private static native long nativeTrackLocationAsync(long handle, long location);
  private static native long nativeUpdateRouteResultAsync(long handle, long routeResult, int routeIndex);
  private static native void nativeCancelRerouting(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeDestroyNewVoiceGuidanceCallback(long handle, long callbackHandle);
  private static native void nativeDestroyRerouteCompletedCallback(long handle, long callbackHandle);
  private static native void nativeDestroyRerouteStartedCallback(long handle, long callbackHandle);
  private static native void nativeDestroySpeechEngineReadyCallback(long handle, long callbackHandle);
  private static native void nativeDestroyTrackingStatusChangedCallback(long handle, long callbackHandle);
  private static native void nativeDisableRerouting(long handle);
  private static native long nativeGenerateVoiceGuidance(long handle);
  private static native long nativeGetTrackingStatus(long handle);
  private static native int nativeGetVoiceGuidanceUnitSystem(long handle);
  private static native void nativeSetResourceProvider(long handle, long resourceProvider);
  private static native void nativeSetVoiceGuidanceUnitSystem(long handle, int unitSystem);
}
