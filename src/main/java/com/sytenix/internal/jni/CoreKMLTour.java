/*
 * Wraps a native KML tour node and adds one tour-status listener on top of the handle and disposal
 * it inherits from CoreKMLNode. The native side is registered with this wrapper rather than with
 * the listener, so status events arrive at onTourStatusChanged, which forwards them to a weakly
 * held listener. Disposal unregisters that callback before handing over to the base class.
 */
package com.sytenix.internal.jni;

import java.lang.ref.WeakReference;

public class CoreKMLTour extends CoreKMLNode {

  /**
   * Native registration token for the status callback; 0 means nothing is registered, and
   * disposeTourStatusChangedCallback uses that to skip work.
   */
  private long mTourStatusChangedCallbackHandle;
  private WeakReference<CoreTourStatusChangedCallbackCallbackListener> mTourStatusChangedCallbackListener;

  public CoreKMLTour() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreKMLTour createCoreKMLTourFromHandle(final long handle) {
    CoreKMLTour result = null;
    if (handle != 0) {
      result = new CoreKMLTour();
      result.mHandle = handle;
    }
    return result;
  }

  public void setTourStatusChangedCallback(CoreTourStatusChangedCallbackCallbackListener tourStatusChangedCallback) {
    // Any earlier registration is released first, so at most one native callback exists per tour,
    // and passing null just unregisters.
    disposeTourStatusChangedCallback();
    if (tourStatusChangedCallback != null) {
      // The listener is stored before the native registration so an event raised while registering
      // still finds it; the reference is weak, so the caller must keep the listener alive or
      // events stop silently.
      mTourStatusChangedCallbackListener = new WeakReference<>(tourStatusChangedCallback);
      mTourStatusChangedCallbackHandle = nativeSetTourStatusChangedCallback(mHandle, this);
    }
  }

  /**
   * Called by native code; the event is dropped when no listener is set or the weakly held one has
   * been collected.
   */
  public void onTourStatusChanged(int kmlTourStatus) {
    // The int is decoded to the enum before the listener check, so the conversion happens even
    // when the event is then dropped.
    CoreKMLTourStatus kmlTourStatusValue = CoreKMLTourStatus.fromValue(kmlTourStatus);
    CoreTourStatusChangedCallbackCallbackListener l = mTourStatusChangedCallbackListener != null ? mTourStatusChangedCallbackListener.get() : null;
    if (l != null) {
      l.tourStatusChangedCallback(kmlTourStatusValue);
    }
  }

  public CoreKMLTourStatus getTourStatus() {
    return CoreKMLTourStatus.fromValue(nativeGetTourStatus(getHandle()));
  }

  private void disposeTourStatusChangedCallback() {
    if (mTourStatusChangedCallbackHandle != 0) {
      nativeDestroyKMLTourTourStatusChangedCallback(mHandle, mTourStatusChangedCallbackHandle);
      mTourStatusChangedCallbackHandle = 0;
      mTourStatusChangedCallbackListener = null;
    }
  }

  private static native long nativeSetTourStatusChangedCallback(long handle, Object callback);
  private static native void nativeDestroyKMLTourTourStatusChangedCallback(long handle, long callbackHandle);
  private static native int nativeGetTourStatus(long handle);

  @Override
  public void dispose() {
    // The callback is unregistered before super.dispose so the unregister call gets the same node
    // handle the callback was registered with.
    disposeTourStatusChangedCallback();
    super.dispose();
  }
}
