/*
 * Wraps a native KML dataset handle, made from a root node or a URI, and exposes loading, root
 * nodes, URI and five native events. Each event has the same cycle. A setter first unregisters any
 * earlier registration, then stores the listener in a WeakReference and passes this wrapper to
 * native code, keeping the returned registration handle. Native code then calls the matching
 * public on* method, which converts the raw arguments and forwards them to the listener if it is
 * still alive. dispose, close and the finalizer all end in disposeInner, which removes every
 * registration before destroying the dataset once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLDataset implements Closeable, CoreInstanceId, CoreLoadable {

  static {
    // Runs when the class is initialized, so it happens before any native method of this class is
    // called.
    ArcGISEnvironment.initialize();
  }

  /**
   * Zero means no native object, either because the no-argument constructor was used or because
   * the wrapper has been disposed.
   */
  protected long mHandle;
  /**
   * Flipped from false to true exactly once by disposeInner; it guards the single nativeDestroy
   * call.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Filled lazily by getInstanceId; volatile so a value stored by one thread is seen by others,
   * though two threads may both fetch it before either stores.
   */
  private volatile Long mInstanceId;
  /**
   * Each callback pair below holds a native registration handle, zero when nothing is registered,
   * and a weakly held listener.
   */
  private long mDoneLoadingCallbackHandle;
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
  private long mKMLNetworkLinkMessageReceivedCallbackHandle;
  private WeakReference<CoreOnKMLNetworkLinkMessageReceivedCallbackListener> mKMLNetworkLinkMessageReceivedCallbackListener;
  private long mKMLNodeBalloonVisibilityChangedCallbackHandle;
  private WeakReference<CoreOnKMLNodeBalloonVisibilityChangedCallbackListener> mKMLNodeBalloonVisibilityChangedCallbackListener;
  private long mKMLNodeRefreshStatusChangedCallbackHandle;
  private WeakReference<CoreOnKMLNodeRefreshStatusChangedCallbackListener> mKMLNodeRefreshStatusChangedCallbackListener;

  public CoreKMLDataset() {
  }

  public CoreKMLDataset(CoreKMLNode kmlNode) {
    // A null node is sent as handle 0, and so is a disposed one, since disposal zeros its handle.
    mHandle = nativeCreate((kmlNode != null ? kmlNode.getHandle() : 0));
  }

  public CoreKMLDataset(String uri) {
    mHandle = nativeCreate2(uri);
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreKMLDataset createCoreKMLDatasetFromHandle(final long handle) {
    CoreKMLDataset result = null;
    if (handle != 0) {
      result = new CoreKMLDataset();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    if (mInstanceId == null) {
      // Only the first call reaches native code; later calls return the cached value, even after
      // dispose has zeroed the handle.
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  @Override
  public void load() {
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
    // Removing the old registration first keeps at most one native registration per event. A null
    // callback therefore just clears the current one.
    disposeDoneLoadingCallback();
    if (callback != null) {
      // Held weakly, so the caller must keep a strong reference to the listener or events silently
      // stop once it is collected.
      mDoneLoadingCallbackListener = new WeakReference<>(callback);
      // Passing this lets native code call onDoneLoading. The returned handle is the only way to
      // unregister later.
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  /**
   * Called by native code; the event is dropped when no listener is set or the weakly held one has
   * been collected.
   */
  public void onDoneLoading(long error) {
    CoreError errorValue = CoreError.createCoreErrorFromHandle(error);
    // A missing or collected listener makes the event a no-op here.
    CoreDoneLoadingCallbackListener l = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
    if (l != null) {
      l.doneLoading(errorValue);
    }
  }

  @Override
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener callback) {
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
    CoreLoadStatus loadStatusValue = CoreLoadStatus.fromValue(loadStatus);
    CoreLoadStatusChangedCallbackListener l = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
    if (l != null) {
      l.loadStatusChanged(loadStatusValue);
    }
  }

  public CoreArray getRootNodes() {
    return CoreArray.createCoreArrayFromHandle(nativeGetRootNodes(getHandle()));
  }

  public String getURI() {
    byte[] bytes = nativeGetURI(getHandle());
    // A null byte array from native code gives null; otherwise the bytes are decoded as UTF-8.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setKMLNetworkLinkMessageReceivedCallback(CoreOnKMLNetworkLinkMessageReceivedCallbackListener kmlNetworkLinkMessageReceivedCallback) {
    disposeKMLNetworkLinkMessageReceivedCallback();
    if (kmlNetworkLinkMessageReceivedCallback != null) {
      mKMLNetworkLinkMessageReceivedCallbackListener = new WeakReference<>(kmlNetworkLinkMessageReceivedCallback);
      // Same register pattern: native code calls onKMLNetworkLinkMessageReceived on this object.
      mKMLNetworkLinkMessageReceivedCallbackHandle = nativeSetKMLNetworkLinkMessageReceivedCallback(mHandle, this);
    }
  }

  /**
   * Called by native code; the event is dropped when no listener is set or the weakly held one has
   * been collected.
   */
  public void onKMLNetworkLinkMessageReceived(long kmlNetworkLink, String arg1) {
    // The link handle is wrapped in a new CoreKMLNetworkLink, while the string argument is passed
    // through unchanged.
    CoreKMLNetworkLink kmlNetworkLinkValue = CoreKMLNetworkLink.createCoreKMLNetworkLinkFromHandle(kmlNetworkLink);
    CoreOnKMLNetworkLinkMessageReceivedCallbackListener l = mKMLNetworkLinkMessageReceivedCallbackListener != null ? mKMLNetworkLinkMessageReceivedCallbackListener.get() : null;
    if (l != null) {
      l.onKMLNetworkLinkMessageReceived(kmlNetworkLinkValue, arg1);
    }
  }

  public void setKMLNodeBalloonVisibilityChangedCallback(CoreOnKMLNodeBalloonVisibilityChangedCallbackListener kmlNodeBalloonVisibilityChangedCallback) {
    disposeKMLNodeBalloonVisibilityChangedCallback();
    if (kmlNodeBalloonVisibilityChangedCallback != null) {
      mKMLNodeBalloonVisibilityChangedCallbackListener = new WeakReference<>(kmlNodeBalloonVisibilityChangedCallback);
      mKMLNodeBalloonVisibilityChangedCallbackHandle = nativeSetKMLNodeBalloonVisibilityChangedCallback(mHandle, this);
    }
  }

  /**
   * Called by native code; the event is dropped when no listener is set or the weakly held one has
   * been collected.
   */
  public void onKMLNodeBalloonVisibilityChanged(long kmlNode, boolean arg1) {
    // The node arrives as a raw handle and is wrapped through CoreKMLNode.createFromHandle before
    // it is forwarded.
    CoreKMLNode kmlNodeValue = CoreKMLNode.createFromHandle(kmlNode);
    CoreOnKMLNodeBalloonVisibilityChangedCallbackListener l = mKMLNodeBalloonVisibilityChangedCallbackListener != null ? mKMLNodeBalloonVisibilityChangedCallbackListener.get() : null;
    if (l != null) {
      l.onKMLNodeBalloonVisibilityChanged(kmlNodeValue, arg1);
    }
  }

  public void setKMLNodeRefreshStatusChangedCallback(CoreOnKMLNodeRefreshStatusChangedCallbackListener kmlNodeRefreshStatusChangedCallback) {
    disposeKMLNodeRefreshStatusChangedCallback();
    if (kmlNodeRefreshStatusChangedCallback != null) {
      mKMLNodeRefreshStatusChangedCallbackListener = new WeakReference<>(kmlNodeRefreshStatusChangedCallback);
      mKMLNodeRefreshStatusChangedCallbackHandle = nativeSetKMLNodeRefreshStatusChangedCallback(mHandle, this);
    }
  }

  /**
   * Called by native code; the event is dropped when no listener is set or the weakly held one has
   * been collected.
   */
  public void onKMLNodeRefreshStatusChanged(long kmlNode, int arg1) {
    CoreKMLNode kmlNodeValue = CoreKMLNode.createFromHandle(kmlNode);
    CoreOnKMLNodeRefreshStatusChangedCallbackListener l = mKMLNodeRefreshStatusChangedCallbackListener != null ? mKMLNodeRefreshStatusChangedCallbackListener.get() : null;
    if (l != null) {
      // The int status is converted to a CoreKMLRefreshStatus only when a listener exists to
      // receive it.
      l.onKMLNodeRefreshStatusChanged(kmlNodeValue, CoreKMLRefreshStatus.fromValue(arg1));
    }
  }

  private void disposeDoneLoadingCallback() {
    // The zero check makes repeat calls no-ops. Both the setter and disposeInner can therefore
    // call this unconditionally.
    if (mDoneLoadingCallbackHandle != 0) {
      // The dataset handle is passed along with the registration handle, so this must run while
      // mHandle is still valid.
      nativeDestroyKMLDatasetDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  private void disposeLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyKMLDatasetLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private void disposeKMLNetworkLinkMessageReceivedCallback() {
    if (mKMLNetworkLinkMessageReceivedCallbackHandle != 0) {
      nativeDestroyKMLDatasetKMLNetworkLinkMessageReceivedCallback(mHandle, mKMLNetworkLinkMessageReceivedCallbackHandle);
      mKMLNetworkLinkMessageReceivedCallbackHandle = 0;
      mKMLNetworkLinkMessageReceivedCallbackListener = null;
    }
  }

  private void disposeKMLNodeBalloonVisibilityChangedCallback() {
    if (mKMLNodeBalloonVisibilityChangedCallbackHandle != 0) {
      nativeDestroyKMLDatasetKMLNodeBalloonVisibilityChangedCallback(mHandle, mKMLNodeBalloonVisibilityChangedCallbackHandle);
      mKMLNodeBalloonVisibilityChangedCallbackHandle = 0;
      mKMLNodeBalloonVisibilityChangedCallbackListener = null;
    }
  }

  private void disposeKMLNodeRefreshStatusChangedCallback() {
    if (mKMLNodeRefreshStatusChangedCallbackHandle != 0) {
      nativeDestroyKMLDatasetKMLNodeRefreshStatusChangedCallback(mHandle, mKMLNodeRefreshStatusChangedCallbackHandle);
      mKMLNodeRefreshStatusChangedCallbackHandle = 0;
      mKMLNodeRefreshStatusChangedCallbackListener = null;
    }
  }

  private static native long nativeCreate(long kmlNode);
  private static native long nativeCreate2(String uri);
  private static native long nativeGetInstanceId(long handle);
  private static native void nativeLoad(long handle);
  private static native void nativeRetryLoad(long handle);
  private static native void nativeCancelLoad(long handle);
  private static native int nativeGetLoadStatus(long handle);
  private static native long nativeGetLoadError(long handle);
  private static native long nativeSetDoneLoadingCallback(long handle, Object callback);
  private static native void nativeDestroyKMLDatasetDoneLoadingCallback(long handle, long callbackHandle);
  private static native long nativeSetLoadStatusChangedCallback(long handle, Object callback);
  private static native void nativeDestroyKMLDatasetLoadStatusChangedCallback(long handle, long callbackHandle);
  private static native long nativeGetRootNodes(long handle);
  private static native byte[] nativeGetURI(long handle);
  private static native long nativeSetKMLNetworkLinkMessageReceivedCallback(long handle, Object callback);
  private static native void nativeDestroyKMLDatasetKMLNetworkLinkMessageReceivedCallback(long handle, long callbackHandle);
  private static native long nativeSetKMLNodeBalloonVisibilityChangedCallback(long handle, Object callback);
  private static native void nativeDestroyKMLDatasetKMLNodeBalloonVisibilityChangedCallback(long handle, long callbackHandle);
  private static native long nativeSetKMLNodeRefreshStatusChangedCallback(long handle, Object callback);
  private static native void nativeDestroyKMLDatasetKMLNodeRefreshStatusChangedCallback(long handle, long callbackHandle);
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
      // All five registrations are removed before nativeDestroy, because each removal passes
      // mHandle, which is zeroed just after.
      disposeDoneLoadingCallback();
      disposeLoadStatusChangedCallback();
      disposeKMLNetworkLinkMessageReceivedCallback();
      disposeKMLNodeBalloonVisibilityChangedCallback();
      disposeKMLNodeRefreshStatusChangedCallback();
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // After disposal getHandle returns 0, so any later call sends handle 0 to native code.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // An Exception from disposal is reported to stderr instead of propagating, and
      // super.finalize still runs in the finally block.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreKMLDataset.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
