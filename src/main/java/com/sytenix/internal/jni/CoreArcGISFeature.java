/*
 * Extends the native feature wrapper with attachment editing, relationship edits and the load
 * lifecycle. Each call passes the inherited mHandle and its arguments' handles, 0 for null, to
 * static native methods. Attachment changes and fetches return a CoreTask wrapping the native task
 * handle. Two optional listeners, done-loading and load-status-changed, are kept weakly; native
 * code calls onDoneLoading or onLoadStatusChanged on this object, which converts the raw value and
 * forwards it. The class keeps its own disposed flag so its callbacks are torn down once, before
 * dispose hands over to the superclass.
 */
package com.sytenix.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native arc gis feature through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreArcGISFeature extends CoreFeature implements CoreLoadable {
  /**
   * Guards only this class's callback teardown; super.dispose is still called on every dispose
   * call regardless of this flag.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreArcGISFeature() {
  }

  public static CoreArcGISFeature createCoreArcGISFeatureFromHandle(long handle) {
    CoreArcGISFeature result = null;
    if (handle != 0) {
      result = new CoreArcGISFeature();
      // mHandle is an inherited field, set after the no-argument constructor.
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * Native handle of the registered done-loading callback, 0 when none is registered.
   */
  private long mDoneLoadingCallbackHandle;

  /**
   * Weak, so this feature never keeps the listener alive.
   */
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;

  /**
   * Native handle of the registered load-status callback, 0 when none is registered.
   */
  private long mLoadStatusChangedCallbackHandle;

  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

  public boolean getCanEditAttachments() {
    return nativeGetCanEditAttachments(getHandle());
  }

  public boolean getCanUpdateGeometry() {
    return nativeGetCanUpdateGeometry(getHandle());
  }

  public CoreFeatureSubtype getFeatureSubtype() {
    return CoreFeatureSubtype.createCoreFeatureSubtypeFromHandle(nativeGetFeatureSubtype(getHandle()));
  }

  public CoreTask addAttachment(String name, String contentType, byte[] data) {
    // name and contentType go as Java strings and data as a raw byte array, and the returned
    // native task handle is wrapped in a CoreTask.
    return CoreTask.createCoreTaskFromHandle(nativeAddAttachment(getHandle(), name, contentType, data));
  }

  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }

  public CoreTask deleteAttachment(CoreAttachment attachment) {
    return CoreTask.createCoreTaskFromHandle(nativeDeleteAttachment(getHandle(), (attachment != null ? attachment.getHandle() : 0)));
  }

  public CoreTask deleteAttachments(CoreVector vector) {
    // The whole vector of attachments is passed as one handle, 0 when null.
    return CoreTask.createCoreTaskFromHandle(nativeDeleteAttachments(getHandle(), (vector != null ? vector.getHandle() : 0)));
  }

  public CoreTask fetchAttachments() {
    return CoreTask.createCoreTaskFromHandle(nativeFetchAttachments(getHandle()));
  }

  public CoreError getLoadError() {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }

  public CoreLoadStatus getLoadStatus() {
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }

  public void load() {
    // Returns nothing, so callers read the outcome through getLoadStatus, getLoadError or the load
    // callbacks.
    nativeLoad(getHandle());
  }

  public void relateFeature(CoreArcGISFeature arcGISFeature) {
    nativeRelateFeature(getHandle(), (arcGISFeature != null ? arcGISFeature.getHandle() : 0));
  }

  public void relateFeatureWithRelationshipInfo(CoreArcGISFeature arcGISFeature, CoreRelationshipInfo relationshipInfo) {
    // Either argument may be null and then crosses as handle 0.
    nativeRelateFeatureWithRelationshipInfo(getHandle(), (arcGISFeature != null ? arcGISFeature.getHandle() : 0), (relationshipInfo != null ? relationshipInfo.getHandle() : 0));
  }

  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }

  public void unrelateFeature(CoreArcGISFeature arcGISFeature) {
    nativeUnrelateFeature(getHandle(), (arcGISFeature != null ? arcGISFeature.getHandle() : 0));
  }

  public CoreTask updateAttachment(CoreAttachment attachment, String name, String contentType, byte[] data) {
    return CoreTask.createCoreTaskFromHandle(nativeUpdateAttachment(getHandle(), (attachment != null ? attachment.getHandle() : 0), name, contentType, data));
  }

  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener callback) {
    // Any earlier done-loading callback is destroyed first, so at most one is registered; null
    // only clears it.
    disposeDoneLoadingCallback();
    if (callback != null) {
      mDoneLoadingCallbackListener = new WeakReference<>(callback);
      // This feature is registered as the callback object and native code calls onDoneLoading on
      // it; the handle is stored for later teardown.
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  public void onDoneLoading(long arg0) {
    // arg0 is a native error handle, wrapped in a CoreError only when a listener is still
    // reachable.
    CoreDoneLoadingCallbackListener l = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
    if (l != null) {
      l.doneLoading(CoreError.createCoreErrorFromHandle(arg0));
    }
  }

  private void disposeDoneLoadingCallback() {
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener callback) {
    disposeLoadStatusChangedCallback();
    if (callback != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<>(callback);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }

  public void onLoadStatusChanged(int arg0) {
    // arg0 is the integer load status, mapped to CoreLoadStatus by fromValue before it is
    // forwarded.
    CoreLoadStatusChangedCallbackListener l = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
    if (l != null) {
      l.loadStatusChanged(CoreLoadStatus.fromValue(arg0));
    }
  }

  private void disposeLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  public void dispose() {
    // disposeInner runs before super.dispose because the callback destroy calls pass mHandle,
    // which the superclass dispose may release.
    disposeInner();
    super.dispose();
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      disposeDoneLoadingCallback();
      disposeLoadStatusChangedCallback();
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Only the callbacks are torn down here; the rest of finalization is left to the superclass
      // finalizer in the finally block.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreArcGISFeature.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native boolean nativeGetCanEditAttachments(long handle);
  private static native boolean nativeGetCanUpdateGeometry(long handle);
  private static native int nativeGetLoadStatus(long handle);
  private static native long nativeAddAttachment(long handle, String name, String contentType, byte[] data);
  private static native long nativeDeleteAttachment(long handle, long attachment);
  private static native long nativeDeleteAttachments(long handle, long vector);
  private static native long nativeFetchAttachments(long handle);
  private static native long nativeGetFeatureSubtype(long handle);
  private static native long nativeGetLoadError(long handle);
  private static native long nativeSetDoneLoadingCallback(long handle, Object callbackObject);
  private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackObject);
  private static native long nativeUpdateAttachment(long handle, long attachment, String name, String contentType, byte[] data);
  private static native void nativeCancelLoad(long handle);
  private static native void nativeDestroyDoneLoadingCallback(long handle, long callbackHandle);
  private static native void nativeDestroyLoadStatusChangedCallback(long handle, long callbackHandle);
  private static native void nativeLoad(long handle);
  private static native void nativeRelateFeature(long handle, long arcGISFeature);
  private static native void nativeRelateFeatureWithRelationshipInfo(long handle, long arcGISFeature, long relationshipInfo);
  private static native void nativeRetryLoad(long handle);
  private static native void nativeUnrelateFeature(long handle, long arcGISFeature);
}
