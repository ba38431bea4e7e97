/*
 * Wraps a native image frame, created from a URI or an in-memory image and placed by an envelope
 * or a polygon, and drives its loading. load, retryLoad and cancelLoad go straight to native code.
 * Progress comes back through onDoneLoading and onLoadStatusChanged, which native code calls on
 * this object once a listener is registered. Each registration keeps a native callback handle and
 * a weak reference to its listener. disposeInner releases both registrations before it destroys
 * the frame, because those release calls need the frame handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreImageFrame implements Closeable, CoreInstanceId, CoreLoadable {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private volatile Long mInstanceId;
  /**
   * Native registration for the done-loading callback; 0 means nothing is registered.
   */
  private long mDoneLoadingCallbackHandle;
  /**
   * Held weakly, so the frame does not keep the listener alive; the caller must hold a strong
   * reference or the events are silently dropped.
   */
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

  public CoreImageFrame() {
  }

  public CoreImageFrame(String uri) {
    // The uri is passed as a Java String, while getUri reads the value back as UTF-8 bytes.
    mHandle = nativeCreate(uri);
  }

  public CoreImageFrame(String uri, CoreEnvelope envelope) {
    // A null envelope is sent as handle 0; the polygon constructors below do the same.
    mHandle = nativeCreate2(uri, (envelope != null ? envelope.getHandle() : 0));
  }

  public CoreImageFrame(String uri, CorePolygon polygon) {
    mHandle = nativeCreate3(uri, (polygon != null ? polygon.getHandle() : 0));
  }

  public CoreImageFrame(CoreImage image, CoreEnvelope envelope) {
    // Both arguments are passed only by handle, and a null one is sent as 0.
    mHandle = nativeCreate4((image != null ? image.getHandle() : 0), (envelope != null ? envelope.getHandle() : 0));
  }

  public CoreImageFrame(CoreImage image, CorePolygon polygon) {
    mHandle = nativeCreate5((image != null ? image.getHandle() : 0), (polygon != null ? polygon.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreImageFrame createCoreImageFrameFromHandle(final long handle) {
    CoreImageFrame result = null;
    if (handle != 0) {
      result = new CoreImageFrame();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  @Override
  public void load() {
    // Nothing is returned here; the outcome is read through getLoadStatus and getLoadError or
    // reported through the registered callbacks.
    nativeLoad(getHandle());
  }

  @Override
  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }

  @Override
  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }

  @Override
  public CoreLoadStatus getLoadStatus() {
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }

  @Override
  public CoreError getLoadError() {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }

  @Override
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener callback) {
    // Any earlier registration is released first, so at most one native done-loading callback
    // exists; passing null only clears it.
    disposeDoneLoadingCallback();
    if (callback != null) {
      mDoneLoadingCallbackListener = new WeakReference<>(callback);
      // This object, not the listener, is handed to native code, which calls onDoneLoading; the
      // listener is reached only through the weak reference.
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  /**
   * Called by native code; the event is dropped when no listener is set or the weakly held one has
   * been collected.
   */
  public void onDoneLoading(long error) {
    // The error wrapper is built before the listener check, so it is created even when the event
    // is dropped, and it is null when native code passes 0.
    CoreError errorValue = CoreError.createCoreErrorFromHandle(error);
    CoreDoneLoadingCallbackListener l = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
    if (l != null) {
      l.doneLoading(errorValue);
    }
  }

  @Override
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener callback) {
    // As with done-loading: the old registration is released first, and null leaves none in place.
    disposeLoadStatusChangedCallback();
    if (callback != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<>(callback);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }

  /**
   * Called by native code; the event is dropped when no listener is set or the weakly held one has
   * been collected.
   */
  public void onLoadStatusChanged(int loadStatus) {
    // The int is mapped with CoreLoadStatus.fromValue before the listener is looked up.
    CoreLoadStatus loadStatusValue = CoreLoadStatus.fromValue(loadStatus);
    CoreLoadStatusChangedCallbackListener l = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
    if (l != null) {
      l.loadStatusChanged(loadStatusValue);
    }
  }

  public CoreEnvelope getExtent() {
    // Returns a new envelope wrapper, or null when native code returns handle 0.
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
  }

  public CoreImage getImage() {
    return CoreImage.createCoreImageFromHandle(nativeGetImage(getHandle()));
  }

  public CorePolygon getQuadrilateral() {
    return CorePolygon.createCorePolygonFromHandle(nativeGetQuadrilateral(getHandle()));
  }

  public String getUri() {
    // A null byte array maps to a null String; otherwise the bytes are decoded as UTF-8.
    byte[] bytes = nativeGetUri(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  private void disposeDoneLoadingCallback() {
    // Handle 0 means nothing is registered, so repeated calls do nothing.
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyImageFrameDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      // Clearing the listener as well makes onDoneLoading drop any event that arrives after this.
      mDoneLoadingCallbackListener = null;
    }
  }

  private void disposeLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyImageFrameLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private static native long nativeCreate(String uri);
  private static native long nativeCreate2(String uri, long envelope);
  private static native long nativeCreate3(String uri, long polygon);
  private static native long nativeCreate4(long image, long envelope);
  private static native long nativeCreate5(long image, long polygon);
  private static native long nativeGetInstanceId(long handle);
  private static native void nativeLoad(long handle);
  private static native void nativeRetryLoad(long handle);
  private static native void nativeCancelLoad(long handle);
  private static native int nativeGetLoadStatus(long handle);
  private static native long nativeGetLoadError(long handle);
  private static native long nativeSetDoneLoadingCallback(long handle, Object callback);
  private static native void nativeDestroyImageFrameDoneLoadingCallback(long handle, long callbackHandle);
  private static native long nativeSetLoadStatusChangedCallback(long handle, Object callback);
  private static native void nativeDestroyImageFrameLoadStatusChangedCallback(long handle, long callbackHandle);
  private static native long nativeGetExtent(long handle);
  private static native long nativeGetImage(long handle);
  private static native long nativeGetQuadrilateral(long handle);
  private static native byte[] nativeGetUri(long handle);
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
      // The callbacks are released before nativeDestroy, because their release calls still pass
      // mHandle, which is zeroed below.
      disposeDoneLoadingCallback();
      disposeLoadStatusChangedCallback();
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      // Logged and not rethrown, so the finally block still runs super.finalize.
      System.err.println("Error - exception thrown in finalizer of CoreImageFrame.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
