/*
 * Wraps a native KML tour controller: play, pause and reset drive playback of the tour given to
 * setTour, and two getters read the current position and the total duration. Three native events
 * (audio player creation, position change, duration change) are each registered with this wrapper
 * and forwarded by the matching on-method to a weakly held listener, one per event. Each event
 * keeps a registration token and a listener reference, and the set and dispose helpers change both
 * together. The wrapper owns its native handle; dispose, close or finalization unregisters all
 * three callbacks and then destroys the handle at most once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLTourController implements Closeable, CoreInstanceId {

  static {
    // Runs when the class is initialized, so the environment is set up before any native method of
    // this class can be called.
    ArcGISEnvironment.initialize();
  }

  /**
   * Pointer to the native controller; 0 before a handle is attached or after disposal.
   */
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Cached native instance id; volatile so a value stored by one thread is visible to others.
   */
  private volatile Long mInstanceId;
  /**
   * Token 0 means no native registration; each of the three events has such a token paired with a
   * weak listener reference.
   */
  private long mCreateAudioPlayerCallbackHandle;
  private WeakReference<CoreCreateAudioPlayerCallbackCallbackListener> mCreateAudioPlayerCallbackListener;
  private long mCurrentPositionChangedCallbackHandle;
  private WeakReference<CoreCurrentPositionChangedCallbackCallbackListener> mCurrentPositionChangedCallbackListener;
  private long mTotalDurationChangedCallbackHandle;
  private WeakReference<CoreTotalDurationChangedCallbackCallbackListener> mTotalDurationChangedCallbackListener;

  public CoreKMLTourController() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreKMLTourController createCoreKMLTourControllerFromHandle(final long handle) {
    CoreKMLTourController result = null;
    if (handle != 0) {
      result = new CoreKMLTourController();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    if (mInstanceId == null) {
      // Looked up on first use and reused afterwards; two threads racing here may both call
      // native, and the later write is kept.
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public void pause() {
    nativePause(getHandle());
  }

  public void play() {
    nativePlay(getHandle());
  }

  public void registerAudioPlayer(CoreKMLAudioPlayer kmlAudioPlayer) {
    // A null audio player is passed to native as handle 0.
    nativeRegisterAudioPlayer(getHandle(), (kmlAudioPlayer != null ? kmlAudioPlayer.getHandle() : 0));
  }

  public void reset() {
    nativeReset(getHandle());
  }

  public void setCreateAudioPlayerCallback(CoreCreateAudioPlayerCallbackCallbackListener createAudioPlayerCallback) {
    // Releasing the old registration first keeps one native callback per event; null only
    // unregisters.
    disposeCreateAudioPlayerCallback();
    if (createAudioPlayerCallback != null) {
      // Stored before registering so an event fired during nativeSetCreateAudioPlayerCallback is
      // not lost; held weakly, so the caller must keep the listener reachable.
      mCreateAudioPlayerCallbackListener = new WeakReference<>(createAudioPlayerCallback);
      mCreateAudioPlayerCallbackHandle = nativeSetCreateAudioPlayerCallback(mHandle, this);
    }
  }

  /**
   * Called by native code; the event is dropped when no listener is set or the weakly held one has
   * been collected.
   */
  public void onCreateAudioPlayer(String arg0) {
    // The weak reference is read once into a local, so the listener cannot be collected between
    // the null check and the call.
    CoreCreateAudioPlayerCallbackCallbackListener l = mCreateAudioPlayerCallbackListener != null ? mCreateAudioPlayerCallbackListener.get() : null;
    if (l != null) {
      l.createAudioPlayerCallback(arg0);
    }
  }

  public void setCurrentPositionChangedCallback(CoreCurrentPositionChangedCallbackCallbackListener currentPositionChangedCallback) {
    // Same replace-then-register order as the audio-player callback.
    disposeCurrentPositionChangedCallback();
    if (currentPositionChangedCallback != null) {
      mCurrentPositionChangedCallbackListener = new WeakReference<>(currentPositionChangedCallback);
      mCurrentPositionChangedCallbackHandle = nativeSetCurrentPositionChangedCallback(mHandle, this);
    }
  }

  /**
   * Called by native code; the event is dropped when no listener is set or the weakly held one has
   * been collected.
   */
  public void onCurrentPositionChanged(double arg0) {
    // Reading into a local keeps the null check and the call on the same object.
    CoreCurrentPositionChangedCallbackCallbackListener l = mCurrentPositionChangedCallbackListener != null ? mCurrentPositionChangedCallbackListener.get() : null;
    if (l != null) {
      l.currentPositionChangedCallback(arg0);
    }
  }

  public void setTotalDurationChangedCallback(CoreTotalDurationChangedCallbackCallbackListener totalDurationChangedCallback) {
    // Same replace-then-register order; a null listener just clears the registration.
    disposeTotalDurationChangedCallback();
    if (totalDurationChangedCallback != null) {
      mTotalDurationChangedCallbackListener = new WeakReference<>(totalDurationChangedCallback);
      mTotalDurationChangedCallbackHandle = nativeSetTotalDurationChangedCallback(mHandle, this);
    }
  }

  /**
   * Called by native code; the event is dropped when no listener is set or the weakly held one has
   * been collected.
   */
  public void onTotalDurationChanged(double arg0) {
    CoreTotalDurationChangedCallbackCallbackListener l = mTotalDurationChangedCallbackListener != null ? mTotalDurationChangedCallbackListener.get() : null;
    if (l != null) {
      l.totalDurationChangedCallback(arg0);
    }
  }

  public void setTour(CoreKMLTour tour) {
    // A null tour is passed to native as handle 0.
    nativeSetTour(getHandle(), (tour != null ? tour.getHandle() : 0));
  }

  public double getCurrentPosition() {
    return nativeGetCurrentPosition(getHandle());
  }

  public double getTotalDuration() {
    return nativeGetTotalDuration(getHandle());
  }

  private void disposeCreateAudioPlayerCallback() {
    // A zero token means nothing is registered, so repeated calls and calls after disposal do
    // nothing.
    if (mCreateAudioPlayerCallbackHandle != 0) {
      nativeDestroyKMLTourControllerCreateAudioPlayerCallback(mHandle, mCreateAudioPlayerCallbackHandle);
      // Token and listener are cleared together so a later set call starts from an empty state.
      mCreateAudioPlayerCallbackHandle = 0;
      mCreateAudioPlayerCallbackListener = null;
    }
  }

  private void disposeCurrentPositionChangedCallback() {
    if (mCurrentPositionChangedCallbackHandle != 0) {
      nativeDestroyKMLTourControllerCurrentPositionChangedCallback(mHandle, mCurrentPositionChangedCallbackHandle);
      mCurrentPositionChangedCallbackHandle = 0;
      mCurrentPositionChangedCallbackListener = null;
    }
  }

  private void disposeTotalDurationChangedCallback() {
    if (mTotalDurationChangedCallbackHandle != 0) {
      nativeDestroyKMLTourControllerTotalDurationChangedCallback(mHandle, mTotalDurationChangedCallbackHandle);
      mTotalDurationChangedCallbackHandle = 0;
      mTotalDurationChangedCallbackListener = null;
    }
  }

  private static native long nativeGetInstanceId(long handle);
  private static native void nativePause(long handle);
  private static native void nativePlay(long handle);
  private static native void nativeRegisterAudioPlayer(long handle, long kmlAudioPlayer);
  private static native void nativeReset(long handle);
  private static native long nativeSetCreateAudioPlayerCallback(long handle, Object callback);
  private static native void nativeDestroyKMLTourControllerCreateAudioPlayerCallback(long handle, long callbackHandle);
  private static native long nativeSetCurrentPositionChangedCallback(long handle, Object callback);
  private static native void nativeDestroyKMLTourControllerCurrentPositionChangedCallback(long handle, long callbackHandle);
  private static native long nativeSetTotalDurationChangedCallback(long handle, Object callback);
  private static native void nativeDestroyKMLTourControllerTotalDurationChangedCallback(long handle, long callbackHandle);
  private static native void nativeSetTour(long handle, long tour);
  private static native double nativeGetCurrentPosition(long handle);
  private static native double nativeGetTotalDuration(long handle);
  public static native void nativeDestroy(long handle);

  public long getHandle() {
    return mHandle;
  }

  @Override
  public void close() {
    // Makes the controller usable in try-with-resources; it behaves exactly like dispose.
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets the native object be destroyed only once, even if dispose and the
    // finalizer race.
    if (mDisposed.compareAndSet(false, true)) {
      // The callbacks are unregistered before nativeDestroy because each unregister call still
      // passes the controller handle, which must be live at that point.
      disposeCreateAudioPlayerCallback();
      disposeCurrentPositionChangedCallback();
      disposeTotalDurationChangedCallback();
      // A wrapper made with the no-argument constructor and never given a handle has 0 here, so
      // nothing is destroyed.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroing the handle makes later getHandle callers see 0 instead of a destroyed pointer.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // A cleanup exception is printed rather than thrown so the finally block still calls
      // super.finalize.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreKMLTourController.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
