/*
 * Wraps a native service geodatabase that hands out service feature tables: it is created from a
 * portal item or string arguments plus a session type, loads through the loadable methods, exposes
 * its tables, versions and service info, and starts version, edit and close operations whose
 * results come back as CoreTask wrappers. Each instance method passes mHandle to a static native
 * function and wraps returned handles, so getTable and the other getters create new wrapper
 * objects per call. Load notifications run from native code into onDoneLoading and
 * onLoadStatusChanged, which forward to weakly held listeners. Disposal removes both callback
 * registrations before destroying the handle, once only under an atomic flag.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native service geodatabase through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreServiceGeodatabase implements Closeable, CoreInstanceId, CoreLoadable {
  static {
    // Executes on first class load, so environment setup precedes every native call made by
    // constructors or methods.
    ArcGISEnvironment.initialize();
  }

  /**
   * Native geodatabase pointer; 0 for a no-argument instance until the factory assigns one, and
   * again after disposeInner.
   */
  protected long mHandle;

  /**
   * Lets only the first of close, dispose or finalize perform the release, even when they run on
   * different threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreServiceGeodatabase() {
  }

  public CoreServiceGeodatabase(CorePortalItem portalItem, CoreFeatureServiceSessionType featureServiceSessionType) {
    // A null portal item becomes handle 0, but the session type must not be null because
    // getValue() is called on it here.
    mHandle = nativeCreateWithPortalItemFeatureServiceSessionType((portalItem != null ? portalItem.getHandle() : 0), featureServiceSessionType.getValue());
  }

  public CoreServiceGeodatabase(String arg0, CoreFeatureServiceSessionType featureServiceSessionType) {
    mHandle = nativeCreateWithArg0FeatureServiceSessionType(arg0, featureServiceSessionType.getValue());
  }

  public CoreServiceGeodatabase(CorePortalItem portalItem, String arg1, CoreFeatureServiceSessionType featureServiceSessionType) {
    mHandle = nativeCreateWithPortalItemArg1FeatureServiceSessionType((portalItem != null ? portalItem.getHandle() : 0), arg1, featureServiceSessionType.getValue());
  }

  public CoreServiceGeodatabase(String arg0, String arg1, CoreFeatureServiceSessionType featureServiceSessionType) {
    mHandle = nativeCreateWithArg0Arg1FeatureServiceSessionType(arg0, arg1, featureServiceSessionType.getValue());
  }

  /**
   * Handle 0 yields null; any other handle is adopted, and this wrapper destroys it on dispose or
   * finalization.
   */
  public static CoreServiceGeodatabase createCoreServiceGeodatabaseFromHandle(long handle) {
    CoreServiceGeodatabase result = null;
    if (handle != 0) {
      result = new CoreServiceGeodatabase();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Token from nativeSetDoneLoadingCallback; nonzero only while a done-loading registration is
   * active.
   */
  private long mDoneLoadingCallbackHandle;

  /**
   * Weak so the listener can be collected while registered; afterwards onDoneLoading finds null
   * and does nothing.
   */
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;

  private long mLoadStatusChangedCallbackHandle;

  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

  public CoreArrayObservable getConnectedTables() {
    // The observable array of connected tables is wrapped anew on every call.
    return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetConnectedTables(getHandle()));
  }

  public String getDefaultVersionName() {
    return nativeGetDefaultVersionName(getHandle());
  }

  public CorePortalItem getPortalItem() {
    return CorePortalItem.createCorePortalItemFromHandle(nativeGetPortalItem(getHandle()));
  }

  public CoreArcGISFeatureServiceInfo getServiceInfo() {
    return CoreArcGISFeatureServiceInfo.createCoreArcGISFeatureServiceInfoFromHandle(nativeGetServiceInfo(getHandle()));
  }

  public CoreFeatureServiceSessionType getSessionType() {
    return CoreFeatureServiceSessionType.fromValue(nativeGetSessionType(getHandle()));
  }

  public boolean getSupportsBranchVersioning() {
    return nativeGetSupportsBranchVersioning(getHandle());
  }

  public String getUrl() {
    return nativeGetUrl(getHandle());
  }

  public String getVersionName() {
    return nativeGetVersionName(getHandle());
  }

  public void setSessionType(CoreFeatureServiceSessionType featureServiceSessionType) {
    nativeSetSessionType(getHandle(), featureServiceSessionType.getValue());
  }

  public CoreTask applyEditsAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeApplyEditsAsync(getHandle()));
  }

  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }

  public CoreTask closeAsync() {
    // This asynchronous native operation reports through the returned CoreTask; it is separate
    // from close(), which releases this wrapper's handle.
    return CoreTask.createCoreTaskFromHandle(nativeCloseAsync(getHandle()));
  }

  public CoreTask createVersionAsync(CoreServiceVersionParameters serviceVersionParameters) {
    return CoreTask.createCoreTaskFromHandle(nativeCreateVersionAsync(getHandle(), (serviceVersionParameters != null ? serviceVersionParameters.getHandle() : 0)));
  }

  public CoreTask fetchVersionsAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeFetchVersionsAsync(getHandle()));
  }

  public CoreError getLoadError() {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }

  public CoreLoadStatus getLoadStatus() {
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }

  public CoreServiceFeatureTable getTable(long layerId) {
    // layerId is passed unchanged; a returned handle of 0 yields null, and any other handle a new
    // table wrapper that owns it.
    return CoreServiceFeatureTable.createCoreServiceFeatureTableFromHandle(nativeGetTable(getHandle(), layerId));
  }

  public boolean hasLocalEdits() {
    return nativeHasLocalEdits(getHandle());
  }

  public void load() {
    nativeLoad(getHandle());
  }

  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }

  public CoreTask switchVersionAsync(String versionName) {
    // The version name goes to native code unchanged, and the switch completes through the
    // returned CoreTask.
    return CoreTask.createCoreTaskFromHandle(nativeSwitchVersionAsync(getHandle(), versionName));
  }

  public CoreTask undoLocalEditsAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeUndoLocalEditsAsync(getHandle()));
  }

  @Override
  public java.lang.Long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }

  /**
   * Destroys any earlier registration before installing a new one, so at most one is live, and a
   * null callback only clears it. Native code keeps this object and calls onDoneLoading on it.
   */
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener callback) {
    disposeDoneLoadingCallback();
    if (callback != null) {
      mDoneLoadingCallbackListener = new WeakReference<>(callback);
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  /**
   * Called from native code with an error handle that is wrapped as a CoreError before being
   * handed to the listener.
   */
  public void onDoneLoading(long arg0) {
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

  /**
   * Same replace-then-register order as the done-loading callback, with the native side calling
   * onLoadStatusChanged.
   */
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener callback) {
    disposeLoadStatusChangedCallback();
    if (callback != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<>(callback);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }

  /**
   * The int status from native code is turned into a CoreLoadStatus via fromValue before delivery.
   */
  public void onLoadStatusChanged(int arg0) {
    CoreLoadStatusChangedCallbackListener l = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
    if (l != null) {
      l.loadStatusChanged(CoreLoadStatus.fromValue(arg0));
    }
  }

  /**
   * Skips the native call when no registration exists; clearing both token and listener keeps a
   * second call from destroying twice.
   */
  private void disposeLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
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
   * Registrations are removed first because their native destroy calls take mHandle, which is
   * zeroed only after nativeDestroy.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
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
      System.err.println("Error - exception thrown in finalizer of CoreServiceGeodatabase.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetDefaultVersionName(long handle);
  private static native String nativeGetUrl(long handle);
  private static native String nativeGetVersionName(long handle);
  private static native boolean nativeGetSupportsBranchVersioning(long handle);
  private static native boolean nativeHasLocalEdits(long handle);
  private static native int nativeGetLoadStatus(long handle);
  private static native int nativeGetSessionType(long handle);
  private static native java.lang.Long nativeGetInstanceId(long handle);
  private static native long nativeApplyEditsAsync(long handle);
  private static native long nativeCloseAsync(long handle);
  private static native long nativeCreateVersionAsync(long handle, long serviceVersionParameters);
  private static native long nativeCreateWithArg0Arg1FeatureServiceSessionType(String arg0, String arg1, int featureServiceSessionType);
  private static native long nativeCreateWithArg0FeatureServiceSessionType(String arg0, int featureServiceSessionType);
  private static native long nativeCreateWithPortalItemArg1FeatureServiceSessionType(long portalItem, String arg1, int featureServiceSessionType);
  private static native long nativeCreateWithPortalItemFeatureServiceSessionType(long portalItem, int featureServiceSessionType);
  private static native long nativeFetchVersionsAsync(long handle);
  private static native long nativeGetConnectedTables(long handle);
  private static native long nativeGetLoadError(long handle);
  private static native long nativeGetPortalItem(long handle);
  private static native long nativeGetServiceInfo(long handle);
  private static native long nativeGetTable(long handle, long layerId);
  private static native long nativeSetDoneLoadingCallback(long handle, Object callbackObject);
  private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackObject);
  private static native long nativeSwitchVersionAsync(long handle, String versionName);
  private static native long nativeUndoLocalEditsAsync(long handle);
  private static native void nativeCancelLoad(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeDestroyDoneLoadingCallback(long handle, long callbackHandle);
  private static native void nativeDestroyLoadStatusChangedCallback(long handle, long callbackHandle);
  private static native void nativeLoad(long handle);
  private static native void nativeRetryLoad(long handle);
  private static native void nativeSetSessionType(long handle, int featureServiceSessionType);
}
