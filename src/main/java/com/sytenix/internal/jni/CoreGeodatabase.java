/*
 * Wraps a native geodatabase behind mHandle. Its tables, domains, utility networks, sync settings
 * and transaction state are read through static native calls, and schema changes run as CoreTask
 * objects. Tables can be looked up by name or by service layer id, and each lookup returns a new
 * wrapper or null. Three optional callbacks report load completion, load status and transaction
 * state: native code holds this wrapper and calls its on* methods, which forward to weakly held
 * listeners. dispose unregisters all three callbacks before destroying the handle, only once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native geodatabase through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreGeodatabase implements Closeable, CoreInstanceId, CoreLoadable {
  static {
    // The static block runs once at class initialization, ahead of any native call from this
    // class.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreGeodatabase() {
  }

  /**
   * Creates a native geodatabase from the string; this wrapper owns the new handle.
   */
  public CoreGeodatabase(String value) {
    mHandle = nativeCreateWithValue(value);
  }

  /**
   * A zero handle gives null; otherwise the wrapper owns the handle and destroys it on dispose.
   */
  public static CoreGeodatabase createCoreGeodatabaseFromHandle(long handle) {
    CoreGeodatabase result = null;
    if (handle != 0) {
      result = new CoreGeodatabase();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * The registration tokens here are 0 while their callback is not registered.
   */
  private long mDoneLoadingCallbackHandle;

  /**
   * Listeners are held weakly, so the caller must keep them alive.
   */
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;

  private long mLoadStatusChangedCallbackHandle;

  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

  /**
   * Token for the transaction callback; it is cleared along with its listener in
   * disposeTransactionStatusChangedCallback.
   */
  private long mTransactionStatusChangedCallbackHandle;

  private WeakReference<CoreTransactionStatusChangedCallbackListener> mTransactionStatusChangedCallbackListener;

  public CoreArrayObservable getDomains() {
    // Returns an observable array wrapper, unlike the plain CoreArray getters below.
    return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetDomains(getHandle()));
  }

  public CoreGeometry getGenerateGeodatabaseGeometry() {
    return CoreGeometry.createFromHandle(nativeGetGenerateGeodatabaseGeometry(getHandle()));
  }

  public CoreArray getGeodatabaseAnnotationTables() {
    // Each call returns a new CoreArray over the native list of annotation tables.
    return CoreArray.createFromHandle(nativeGetGeodatabaseAnnotationTables(getHandle()));
  }

  public CoreArray getGeodatabaseDimensionTables() {
    return CoreArray.createFromHandle(nativeGetGeodatabaseDimensionTables(getHandle()));
  }

  public CoreArray getGeodatabaseFeatureTables() {
    return CoreArray.createFromHandle(nativeGetGeodatabaseFeatureTables(getHandle()));
  }

  public boolean getInTransaction() {
    // Reads the native flag at call time; no transaction state is tracked on the Java side.
    return nativeGetInTransaction(getHandle());
  }

  public boolean isSyncEnabled() {
    return nativeIsSyncEnabled(getHandle());
  }

  public long getMinServerGeneration() {
    return nativeGetMinServerGeneration(getHandle());
  }

  public String getPath() {
    return nativeGetPath(getHandle());
  }

  public String getServiceURL() {
    return nativeGetServiceURL(getHandle());
  }

  public CoreGUID getSyncId() {
    // Wrapped in a new CoreGUID on each call.
    return CoreGUID.createCoreGUIDFromHandle(nativeGetSyncId(getHandle()));
  }

  public CoreSyncModel getSyncModel() {
    // The native int is mapped to the enum by fromValue.
    return CoreSyncModel.fromValue(nativeGetSyncModel(getHandle()));
  }

  public CoreArray getUtilityNetworks() {
    return CoreArray.createFromHandle(nativeGetUtilityNetworks(getHandle()));
  }

  public void beginTransaction() {
    // begin, commit and rollback only forward to native code, so getInTransaction is the way to
    // check the current state.
    nativeBeginTransaction(getHandle());
  }

  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }

  public void commitTransaction() {
    nativeCommitTransaction(getHandle());
  }

  public CoreTask createDomainAsync(CoreDomainDescription domainDescription) {
    // Wraps the returned task handle; a null description is sent as handle 0.
    return CoreTask.createCoreTaskFromHandle(nativeCreateDomainAsync(getHandle(), (domainDescription != null ? domainDescription.getHandle() : 0)));
  }

  public CoreTask createTableAsync(CoreTableDescription tableDescription) {
    return CoreTask.createCoreTaskFromHandle(nativeCreateTableAsync(getHandle(), (tableDescription != null ? tableDescription.getHandle() : 0)));
  }

  public CoreTask deleteDomainAsync(String domainName) {
    // Deletes by name; the name string goes to native code unchanged.
    return CoreTask.createCoreTaskFromHandle(nativeDeleteDomainAsync(getHandle(), domainName));
  }

  public CoreTask deleteTableAsync(String tableName) {
    return CoreTask.createCoreTaskFromHandle(nativeDeleteTableAsync(getHandle(), tableName));
  }

  public CoreGeodatabaseFeatureTable getGeodatabaseAnnotationTable(String tableName) {
    // Annotation, dimension and feature lookups all return CoreGeodatabaseFeatureTable, and give
    // null when native code returns handle 0.
    return CoreGeodatabaseFeatureTable.createCoreGeodatabaseFeatureTableFromHandle(nativeGetGeodatabaseAnnotationTable(getHandle(), tableName));
  }

  public CoreGeodatabaseFeatureTable getGeodatabaseAnnotationTableByServiceLayerId(long serviceLayerId) {
    // Looks up by service layer id instead of by name.
    return CoreGeodatabaseFeatureTable.createCoreGeodatabaseFeatureTableFromHandle(nativeGetGeodatabaseAnnotationTableByServiceLayerId(getHandle(), serviceLayerId));
  }

  public CoreGeodatabaseFeatureTable getGeodatabaseDimensionTable(String tableName) {
    return CoreGeodatabaseFeatureTable.createCoreGeodatabaseFeatureTableFromHandle(nativeGetGeodatabaseDimensionTable(getHandle(), tableName));
  }

  public CoreGeodatabaseFeatureTable getGeodatabaseDimensionTableByServiceLayerId(long serviceLayerId) {
    return CoreGeodatabaseFeatureTable.createCoreGeodatabaseFeatureTableFromHandle(nativeGetGeodatabaseDimensionTableByServiceLayerId(getHandle(), serviceLayerId));
  }

  public CoreGeodatabaseFeatureTable getGeodatabaseFeatureTable(String tableName) {
    return CoreGeodatabaseFeatureTable.createCoreGeodatabaseFeatureTableFromHandle(nativeGetGeodatabaseFeatureTable(getHandle(), tableName));
  }

  public CoreGeodatabaseFeatureTable getGeodatabaseFeatureTableByServiceLayerId(long serviceLayerId) {
    return CoreGeodatabaseFeatureTable.createCoreGeodatabaseFeatureTableFromHandle(nativeGetGeodatabaseFeatureTableByServiceLayerId(getHandle(), serviceLayerId));
  }

  public CoreError getLoadError() {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }

  public CoreLoadStatus getLoadStatus() {
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }

  public CoreUtilityNetwork getUtilityNetwork(String utilityNetworkName) {
    // Looks up a single network by name; getUtilityNetworks returns all of them.
    return CoreUtilityNetwork.createCoreUtilityNetworkFromHandle(nativeGetUtilityNetwork(getHandle(), utilityNetworkName));
  }

  public boolean hasLocalEdits() {
    // Asks native code each time; nothing about edits is tracked in Java.
    return nativeHasLocalEdits(getHandle());
  }

  public void load() {
    // Progress is reported through the load callbacks; load itself returns nothing.
    nativeLoad(getHandle());
  }

  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }

  public void rollbackTransaction() {
    nativeRollbackTransaction(getHandle());
  }

  public static CoreTask createAsync(String path) {
    // Static, so it works from a path alone with no existing handle; the task wraps the returned
    // handle.
    return CoreTask.createCoreTaskFromHandle(nativeCreateAsync(path));
  }

  @Override
  public java.lang.Long getInstanceId() {
    // Not cached; each call queries native code with the current handle.
    return nativeGetInstanceId(getHandle());
  }

  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener callback) {
    // Clears any earlier registration first, so a new listener replaces the old one; null only
    // clears.
    disposeDoneLoadingCallback();
    if (callback != null) {
      mDoneLoadingCallbackListener = new WeakReference<>(callback);
      // Native code keeps this wrapper, not the listener, and calls onDoneLoading on it.
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  public void onDoneLoading(long arg0) {
    CoreDoneLoadingCallbackListener l = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
    if (l != null) {
      // arg0 is a native error handle, turned into a CoreError for the listener.
      l.doneLoading(CoreError.createCoreErrorFromHandle(arg0));
    }
  }

  private void disposeDoneLoadingCallback() {
    // Does nothing when no callback is registered, so repeated calls after the first are no-ops.
    if (mDoneLoadingCallbackHandle != 0) {
      // Needs the live mHandle, so it runs before the handle is destroyed.
      nativeDestroyDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener callback) {
    // Follows the same replace-or-clear pattern as the done-loading callback.
    disposeLoadStatusChangedCallback();
    if (callback != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<>(callback);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }

  public void onLoadStatusChanged(int arg0) {
    CoreLoadStatusChangedCallbackListener l = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
    if (l != null) {
      // The int status is mapped to the enum before the listener sees it.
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

  public void setTransactionStatusChangedCallback(CoreTransactionStatusChangedCallbackListener callback) {
    // Follows the same replace-or-clear pattern, for transaction state.
    disposeTransactionStatusChangedCallback();
    if (callback != null) {
      mTransactionStatusChangedCallbackListener = new WeakReference<>(callback);
      mTransactionStatusChangedCallbackHandle = nativeSetTransactionStatusChangedCallback(mHandle, this);
    }
  }

  /**
   * Called by native code; the event is dropped when no listener is set or the listener has been
   * collected.
   */
  public void onTransactionStatusChanged(boolean arg0) {
    CoreTransactionStatusChangedCallbackListener l = mTransactionStatusChangedCallbackListener != null ? mTransactionStatusChangedCallbackListener.get() : null;
    if (l != null) {
      // The boolean is passed on unchanged.
      l.transactionStatusChanged(arg0);
    }
  }

  private void disposeTransactionStatusChangedCallback() {
    if (mTransactionStatusChangedCallbackHandle != 0) {
      nativeDestroyTransactionStatusChangedCallback(mHandle, mTransactionStatusChangedCallbackHandle);
      mTransactionStatusChangedCallbackHandle = 0;
      mTransactionStatusChangedCallbackListener = null;
    }
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      // All three callbacks are unregistered before nativeDestroy, since each unregister call
      // takes mHandle, which is zeroed below.
      disposeDoneLoadingCallback();
      disposeLoadStatusChangedCallback();
      disposeTransactionStatusChangedCallback();
      // A wrapper still at handle 0 skips the destroy call.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroing the handle makes later getters pass 0 rather than a destroyed address.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Errors are logged and not rethrown, and super.finalize runs in the finally block.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGeodatabase.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetPath(long handle);
  private static native String nativeGetServiceURL(long handle);
  private static native boolean nativeGetInTransaction(long handle);
  private static native boolean nativeHasLocalEdits(long handle);
  private static native boolean nativeIsSyncEnabled(long handle);
  private static native int nativeGetLoadStatus(long handle);
  private static native int nativeGetSyncModel(long handle);
  private static native java.lang.Long nativeGetInstanceId(long handle);
  private static native long nativeCreateAsync(String path);
  private static native long nativeCreateDomainAsync(long handle, long domainDescription);
  private static native long nativeCreateTableAsync(long handle, long tableDescription);
  private static native long nativeCreateWithValue(String value);
  private static native long nativeDeleteDomainAsync(long handle, String domainName);
  private static native long nativeDeleteTableAsync(long handle, String tableName);
  private static native long nativeGetDomains(long handle);
  private static native long nativeGetGenerateGeodatabaseGeometry(long handle);
  private static native long nativeGetGeodatabaseAnnotationTable(long handle, String tableName);
  private static native long nativeGetGeodatabaseAnnotationTableByServiceLayerId(long handle, long serviceLayerId);
  private static native long nativeGetGeodatabaseAnnotationTables(long handle);
  private static native long nativeGetGeodatabaseDimensionTable(long handle, String tableName);
  private static native long nativeGetGeodatabaseDimensionTableByServiceLayerId(long handle, long serviceLayerId);
  private static native long nativeGetGeodatabaseDimensionTables(long handle);
  private static native long nativeGetGeodatabaseFeatureTable(long handle, String tableName);
  private static native long nativeGetGeodatabaseFeatureTableByServiceLayerId(long handle, long serviceLayerId);
  private static native long nativeGetGeodatabaseFeatureTables(long handle);
  private static native long nativeGetLoadError(long handle);
  private static native long nativeGetMinServerGeneration(long handle);
  private static native long nativeGetSyncId(long handle);
  private static native long nativeGetUtilityNetwork(long handle, String utilityNetworkName);
  private static native long nativeGetUtilityNetworks(long handle);
  private static native long nativeSetDoneLoadingCallback(long handle, Object callbackObject);
  private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackObject);
  private static native long nativeSetTransactionStatusChangedCallback(long handle, Object callbackObject);
  private static native void nativeBeginTransaction(long handle);
  private static native void nativeCancelLoad(long handle);
  private static native void nativeCommitTransaction(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeDestroyDoneLoadingCallback(long handle, long callbackHandle);
  private static native void nativeDestroyLoadStatusChangedCallback(long handle, long callbackHandle);
  private static native void nativeDestroyTransactionStatusChangedCallback(long handle, long callbackHandle);
  private static native void nativeLoad(long handle);
  private static native void nativeRetryLoad(long handle);
  private static native void nativeRollbackTransaction(long handle);
}
