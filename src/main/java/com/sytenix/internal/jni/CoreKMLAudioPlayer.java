/*
 * Gives Java access to a native KML audio player through a long handle. Current position and total
 * duration are read and written through native calls, and the source comes back as UTF-8 bytes.
 * Five callbacks (destroy, current position, total duration, pause and play) each keep a native
 * registration handle and a weakly held listener; native code invokes the matching on* method on
 * this object, which forwards to the listener with no arguments. Setting a callback removes any
 * earlier registration of that kind first. disposeInner removes all five registrations and then
 * destroys the player, while the instance id is read from native code once and cached.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLAudioPlayer implements Closeable, CoreInstanceId {

  static {
    // Runs at class initialization, so the environment is ready before any native method here is
    // called.
    ArcGISEnvironment.initialize();
  }

  /**
   * Zero means no native player: the no-argument constructor leaves it so, and disposeInner resets
   * it after destroying the player.
   */
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Null until getInstanceId first runs; volatile so a value cached by one thread is seen by
   * others.
   */
  private volatile Long mInstanceId;
  /**
   * Each callback handle is nonzero only while that callback is registered natively, and is what
   * the matching dispose method passes back to remove it.
   */
  private long mDestroyCallbackHandle;
  /**
   * Listeners are held weakly, so callers must keep their own reference; once a listener is
   * collected, the on* method finds null and drops the event.
   */
  private WeakReference<CoreDestroyCallbackCallbackListener> mDestroyCallbackListener;
  private long mGetCurrentPositionCallbackHandle;
  private WeakReference<CoreCurrentPositionCallbackCallbackListener> mGetCurrentPositionCallbackListener;
  private long mGetTotalDurationCallbackHandle;
  private WeakReference<CoreTotalDurationCallbackCallbackListener> mGetTotalDurationCallbackListener;
  private long mPauseCallbackHandle;
  private WeakReference<CorePauseCallbackCallbackListener> mPauseCallbackListener;
  private long mPlayCallbackHandle;
  private WeakReference<CorePlayCallbackCallbackListener> mPlayCallbackListener;

  public CoreKMLAudioPlayer() {
  }

  /**
   * Creates the native player for the given source; this wrapper owns the handle and later
   * destroys it.
   */
  public CoreKMLAudioPlayer(String source) {
    mHandle = nativeCreate(source);
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreKMLAudioPlayer createCoreKMLAudioPlayerFromHandle(final long handle) {
    CoreKMLAudioPlayer result = null;
    if (handle != 0) {
      result = new CoreKMLAudioPlayer();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    // The native id is fetched on first use only. If the first call comes after dispose, the zero
    // handle is what gets passed; an id cached before dispose is still returned afterward.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  /**
   * Passing null removes the current registration and leaves none. Native code receives this
   * object, not the listener, and reaches the listener through onDestroy.
   */
  public void setDestroyCallback(CoreDestroyCallbackCallbackListener destroyCallback) {
    disposeDestroyCallback();
    if (destroyCallback != null) {
      mDestroyCallbackListener = new WeakReference<>(destroyCallback);
      mDestroyCallbackHandle = nativeSetDestroyCallback(mHandle, this);
    }
  }

  /**
   * Called by native code; the event is dropped when no listener is set or the weakly held one has
   * been collected.
   */
  public void onDestroy() {
    CoreDestroyCallbackCallbackListener l = mDestroyCallbackListener != null ? mDestroyCallbackListener.get() : null;
    if (l != null) {
      l.destroyCallback();
    }
  }

  /**
   * Same pattern as setDestroyCallback: the earlier registration is removed, then native code is
   * given this object and calls onGetCurrentPosition.
   */
  public void setGetCurrentPositionCallback(CoreCurrentPositionCallbackCallbackListener getCurrentPositionCallback) {
    disposeGetCurrentPositionCallback();
    if (getCurrentPositionCallback != null) {
      mGetCurrentPositionCallbackListener = new WeakReference<>(getCurrentPositionCallback);
      mGetCurrentPositionCallbackHandle = nativeSetGetCurrentPositionCallback(mHandle, this);
    }
  }

  /**
   * Called by native code; the event is dropped when no listener is set or the weakly held one has
   * been collected.
   */
  public void onGetCurrentPosition() {
    CoreCurrentPositionCallbackCallbackListener l = mGetCurrentPositionCallbackListener != null ? mGetCurrentPositionCallbackListener.get() : null;
    if (l != null) {
      l.currentPositionCallback();
    }
  }

  /**
   * Same replace-then-register pattern; native events arrive through onGetTotalDuration.
   */
  public void setGetTotalDurationCallback(CoreTotalDurationCallbackCallbackListener getTotalDurationCallback) {
    disposeGetTotalDurationCallback();
    if (getTotalDurationCallback != null) {
      mGetTotalDurationCallbackListener = new WeakReference<>(getTotalDurationCallback);
      mGetTotalDurationCallbackHandle = nativeSetGetTotalDurationCallback(mHandle, this);
    }
  }

  /**
   * Called by native code; the event is dropped when no listener is set or the weakly held one has
   * been collected.
   */
  public void onGetTotalDuration() {
    CoreTotalDurationCallbackCallbackListener l = mGetTotalDurationCallbackListener != null ? mGetTotalDurationCallbackListener.get() : null;
    if (l != null) {
      l.totalDurationCallback();
    }
  }

  /**
   * Same replace-then-register pattern; native events arrive through onPause.
   */
  public void setPauseCallback(CorePauseCallbackCallbackListener pauseCallback) {
    disposePauseCallback();
    if (pauseCallback != null) {
      mPauseCallbackListener = new WeakReference<>(pauseCallback);
      mPauseCallbackHandle = nativeSetPauseCallback(mHandle, this);
    }
  }

  /**
   * Called by native code; the event is dropped when no listener is set or the weakly held one has
   * been collected.
   */
  public void onPause() {
    CorePauseCallbackCallbackListener l = mPauseCallbackListener != null ? mPauseCallbackListener.get() : null;
    if (l != null) {
      l.pauseCallback();
    }
  }

  /**
   * Same replace-then-register pattern; native events arrive through onPlay.
   */
  public void setPlayCallback(CorePlayCallbackCallbackListener playCallback) {
    disposePlayCallback();
    if (playCallback != null) {
      mPlayCallbackListener = new WeakReference<>(playCallback);
      mPlayCallbackHandle = nativeSetPlayCallback(mHandle, this);
    }
  }

  /**
   * Called by native code; the event is dropped when no listener is set or the weakly held one has
   * been collected.
   */
  public void onPlay() {
    CorePlayCallbackCallbackListener l = mPlayCallbackListener != null ? mPlayCallbackListener.get() : null;
    if (l != null) {
      l.playCallback();
    }
  }

  public double getCurrentPosition() {
    return nativeGetCurrentPosition(getHandle());
  }

  public void setCurrentPosition(double currentPosition) {
    // The value is passed straight to native code; no range check is made here.
    nativeSetCurrentPosition(getHandle(), currentPosition);
  }

  public String getSource() {
    // Native code returns raw bytes, decoded here as UTF-8; a null array gives a null string, so
    // null and empty text stay distinct.
    byte[] bytes = nativeGetSource(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public double getTotalDuration() {
    return nativeGetTotalDuration(getHandle());
  }

  public void setTotalDuration(double totalDuration) {
    nativeSetTotalDuration(getHandle(), totalDuration);
  }

  /**
   * Does nothing when no destroy callback is registered, so a second call has no effect; after
   * removal both the handle and the listener are cleared.
   */
  private void disposeDestroyCallback() {
    if (mDestroyCallbackHandle != 0) {
      nativeDestroyKMLAudioPlayerDestroyCallback(mHandle, mDestroyCallbackHandle);
      mDestroyCallbackHandle = 0;
      mDestroyCallbackListener = null;
    }
  }

  private void disposeGetCurrentPositionCallback() {
    if (mGetCurrentPositionCallbackHandle != 0) {
      nativeDestroyKMLAudioPlayerGetCurrentPositionCallback(mHandle, mGetCurrentPositionCallbackHandle);
      mGetCurrentPositionCallbackHandle = 0;
      mGetCurrentPositionCallbackListener = null;
    }
  }

  private void disposeGetTotalDurationCallback() {
    if (mGetTotalDurationCallbackHandle != 0) {
      nativeDestroyKMLAudioPlayerGetTotalDurationCallback(mHandle, mGetTotalDurationCallbackHandle);
      mGetTotalDurationCallbackHandle = 0;
      mGetTotalDurationCallbackListener = null;
    }
  }

  private void disposePauseCallback() {
    if (mPauseCallbackHandle != 0) {
      nativeDestroyKMLAudioPlayerPauseCallback(mHandle, mPauseCallbackHandle);
      mPauseCallbackHandle = 0;
      mPauseCallbackListener = null;
    }
  }

  private void disposePlayCallback() {
    if (mPlayCallbackHandle != 0) {
      nativeDestroyKMLAudioPlayerPlayCallback(mHandle, mPlayCallbackHandle);
      mPlayCallbackHandle = 0;
      mPlayCallbackListener = null;
    }
  }

  private static native long nativeCreate(String source);
  private static native long nativeGetInstanceId(long handle);
  private static native long nativeSetDestroyCallback(long handle, Object callback);
  private static native void nativeDestroyKMLAudioPlayerDestroyCallback(long handle, long callbackHandle);
  private static native long nativeSetGetCurrentPositionCallback(long handle, Object callback);
  private static native void nativeDestroyKMLAudioPlayerGetCurrentPositionCallback(long handle, long callbackHandle);
  private static native long nativeSetGetTotalDurationCallback(long handle, Object callback);
  private static native void nativeDestroyKMLAudioPlayerGetTotalDurationCallback(long handle, long callbackHandle);
  private static native long nativeSetPauseCallback(long handle, Object callback);
  private static native void nativeDestroyKMLAudioPlayerPauseCallback(long handle, long callbackHandle);
  private static native long nativeSetPlayCallback(long handle, Object callback);
  private static native void nativeDestroyKMLAudioPlayerPlayCallback(long handle, long callbackHandle);
  private static native double nativeGetCurrentPosition(long handle);
  private static native void nativeSetCurrentPosition(long handle, double currentPosition);
  private static native byte[] nativeGetSource(long handle);
  private static native double nativeGetTotalDuration(long handle);
  private static native void nativeSetTotalDuration(long handle, double totalDuration);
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
      // Registrations are removed before the player itself is destroyed, since each removal call
      // still passes mHandle.
      disposeDestroyCallback();
      disposeGetCurrentPositionCallback();
      disposeGetTotalDurationCallback();
      disposePauseCallback();
      disposePlayCallback();
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions are printed instead of rethrown so that super.finalize still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreKMLAudioPlayer.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
