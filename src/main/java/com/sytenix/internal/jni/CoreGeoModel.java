/*
 * Wraps a native map or scene model. It loads the model, reports load status and errors, reads and
 * writes its basemap, initial viewpoint, item, load settings and floor definition, and exposes its
 * layers, tables and other contents as wrappers. createFromHandle reads the native object type and
 * returns a CoreMap or CoreScene for those types and a plain CoreGeoModel for the rest. The three
 * callbacks (done loading, load status changed, basemap changed) share one pattern: a set call
 * drops any earlier registration, keeps the listener in a WeakReference and stores a native
 * callback handle, and native code then calls the matching on method. disposeInner removes all
 * three registrations while mHandle is still valid, then destroys the model.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeoModel implements Closeable, CoreInstanceId, CoreLoadable {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Filled on the first getInstanceId call. It is volatile so that other threads see the cached
   * value once it is written.
   */
  private volatile Long mInstanceId;
  /**
   * Zero means no done-loading registration, and the matching listener field is cleared along with
   * it.
   */
  private long mDoneLoadingCallbackHandle;
  /**
   * Held weakly, so a listener with no other strong reference can be collected while still
   * registered; onDoneLoading then drops the event.
   */
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
  /**
   * Uses the same zero-means-none rule for load status events; the basemap-changed handle below
   * follows it too.
   */
  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
  private long mBasemapChangedCallbackHandle;
  private WeakReference<CoreBasemapChangedCallbackListener> mBasemapChangedCallbackListener;

  public CoreGeoModel() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreGeoModel createCoreGeoModelFromHandle(final long handle) {
    CoreGeoModel result = null;
    if (handle != 0) {
      result = new CoreGeoModel();
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * Reads the native object type and builds the matching subclass. A zero handle gives null; a
   * type without its own subclass is wrapped as CoreGeoModel.
   */
  public static CoreGeoModel createFromHandle(final long handle) {
    // Checked first so that nativeGetObjectType is never called with zero.
    if (handle == 0) {
      return null;
    }
    // For example, a native MAP type yields a CoreMap from the same handle; any type other than
    // MAP or SCENE falls to default.
    switch (CoreGeoModelType.fromValue(nativeGetObjectType(handle))) {
      case MAP:
        return CoreMap.createCoreMapFromHandle(handle);
      case SCENE:
        return CoreScene.createCoreSceneFromHandle(handle);
      default:
        return createCoreGeoModelFromHandle(handle);
    }
  }

  public CoreGeoModelType getObjectType() {
    return CoreGeoModelType.fromValue(nativeGetObjectType(getHandle()));
  }

  @Override
  public Long getInstanceId() {
    // If two threads race here, both may call native code, and whichever write lands last is kept.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  @Override
  public void load() {
    // Passes straight through to native code; getLoadStatus and getLoadError read the state
    // afterwards.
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
    // Removes any earlier registration first, so at most one native done-loading callback exists;
    // passing null only clears it.
    disposeDoneLoadingCallback();
    if (callback != null) {
      mDoneLoadingCallbackListener = new WeakReference<>(callback);
      // Passes this wrapper so native code can call onDoneLoading on it; mHandle is used directly
      // rather than through getHandle.
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  /**
   * Called by native code; the event is dropped when no listener is set or the weakly held one has
   * been collected.
   */
  public void onDoneLoading(long error) {
    // The error handle is wrapped even when no listener will receive it.
    CoreError errorValue = CoreError.createCoreErrorFromHandle(error);
    CoreDoneLoadingCallbackListener l = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
    if (l != null) {
      l.doneLoading(errorValue);
    }
  }

  @Override
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener callback) {
    // Follows the same replace-then-register order as setDoneLoadingCallback.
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
    // The native int is mapped with fromValue before the listener is looked up.
    CoreLoadStatus loadStatusValue = CoreLoadStatus.fromValue(loadStatus);
    CoreLoadStatusChangedCallbackListener l = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
    if (l != null) {
      l.loadStatusChanged(loadStatusValue);
    }
  }

  public CoreBasemap getBasemap() {
    return CoreBasemap.createCoreBasemapFromHandle(nativeGetBasemap(getHandle()));
  }

  public CoreVector getBookmarks() {
    return CoreVector.createCoreVectorFromHandle(nativeGetBookmarks(getHandle()));
  }

  public CoreGeoModelFloorDefinition getFloorDefinition() {
    return CoreGeoModelFloorDefinition.createCoreGeoModelFloorDefinitionFromHandle(nativeGetFloorDefinition(getHandle()));
  }

  public CoreFloorManager getFloorManager() {
    return CoreFloorManager.createCoreFloorManagerFromHandle(nativeGetFloorManager(getHandle()));
  }

  public CoreGeotriggersInfo getGeotriggersInfo() {
    return CoreGeotriggersInfo.createCoreGeotriggersInfoFromHandle(nativeGetGeotriggersInfo(getHandle()));
  }

  public CoreViewpoint getInitialViewpoint() {
    return CoreViewpoint.createCoreViewpointFromHandle(nativeGetInitialViewpoint(getHandle()));
  }

  public CoreItem getItem() {
    return CoreItem.createFromHandle(nativeGetItem(getHandle()));
  }

  public CoreLoadSettings getLoadSettings() {
    return CoreLoadSettings.createCoreLoadSettingsFromHandle(nativeGetLoadSettings(getHandle()));
  }

  public CoreVector getOperationalLayers() {
    return CoreVector.createCoreVectorFromHandle(nativeGetOperationalLayers(getHandle()));
  }

  public CoreSpatialReference getSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
  }

  public CoreVector getTables() {
    return CoreVector.createCoreVectorFromHandle(nativeGetTables(getHandle()));
  }

  public CoreArray getTransportationNetworks() {
    return CoreArray.createCoreArrayFromHandle(nativeGetTransportationNetworks(getHandle()));
  }

  public String getVersion() {
    // The bytes are decoded as UTF-8, and null bytes give a null string rather than an empty one.
    byte[] bytes = nativeGetVersion(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setBasemap(CoreBasemap basemap) {
    nativeSetBasemap(getHandle(), (basemap != null ? basemap.getHandle() : 0));
  }

  public void setBasemapChangedCallback(CoreBasemapChangedCallbackListener basemapChangedCallback) {
    // Same pattern again: clear the old registration, hold the new listener weakly, store the
    // native handle.
    disposeBasemapChangedCallback();
    if (basemapChangedCallback != null) {
      mBasemapChangedCallbackListener = new WeakReference<>(basemapChangedCallback);
      mBasemapChangedCallbackHandle = nativeSetBasemapChangedCallback(mHandle, this);
    }
  }

  /**
   * Called by native code; the event is dropped when no listener is set or the weakly held one has
   * been collected.
   */
  public void onBasemapChanged() {
    // Carries no argument, so a listener that needs the new basemap reads getBasemap itself.
    CoreBasemapChangedCallbackListener l = mBasemapChangedCallbackListener != null ? mBasemapChangedCallbackListener.get() : null;
    if (l != null) {
      l.basemapChanged();
    }
  }

  /**
   * A null argument is sent as zero, as in the other object setters here.
   */
  public void setFloorDefinition(CoreGeoModelFloorDefinition floorDefinition) {
    nativeSetFloorDefinition(getHandle(), (floorDefinition != null ? floorDefinition.getHandle() : 0));
  }

  public void setInitialViewpoint(CoreViewpoint initialViewpoint) {
    nativeSetInitialViewpoint(getHandle(), (initialViewpoint != null ? initialViewpoint.getHandle() : 0));
  }

  public void setItem(CoreItem item) {
    nativeSetItem(getHandle(), (item != null ? item.getHandle() : 0));
  }

  public void setLoadSettings(CoreLoadSettings loadSettings) {
    nativeSetLoadSettings(getHandle(), (loadSettings != null ? loadSettings.getHandle() : 0));
  }

  /**
   * Native teardown needs both the model handle and the callback handle, so this must run before
   * mHandle is zeroed.
   */
  private void disposeDoneLoadingCallback() {
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyGeoModelDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  private void disposeLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyGeoModelLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private void disposeBasemapChangedCallback() {
    if (mBasemapChangedCallbackHandle != 0) {
      nativeDestroyGeoModelBasemapChangedCallback(mHandle, mBasemapChangedCallbackHandle);
      mBasemapChangedCallbackHandle = 0;
      mBasemapChangedCallbackListener = null;
    }
  }

  private static native int nativeGetObjectType(long handle);
  private static native long nativeGetInstanceId(long handle);
  private static native void nativeLoad(long handle);
  private static native void nativeRetryLoad(long handle);
  private static native void nativeCancelLoad(long handle);
  private static native int nativeGetLoadStatus(long handle);
  private static native long nativeGetLoadError(long handle);
  private static native long nativeSetDoneLoadingCallback(long handle, Object callback);
  private static native void nativeDestroyGeoModelDoneLoadingCallback(long handle, long callbackHandle);
  private static native long nativeSetLoadStatusChangedCallback(long handle, Object callback);
  private static native void nativeDestroyGeoModelLoadStatusChangedCallback(long handle, long callbackHandle);
  private static native long nativeGetBasemap(long handle);
  private static native long nativeGetBookmarks(long handle);
  private static native long nativeGetFloorDefinition(long handle);
  private static native long nativeGetFloorManager(long handle);
  private static native long nativeGetGeotriggersInfo(long handle);
  private static native long nativeGetInitialViewpoint(long handle);
  private static native long nativeGetItem(long handle);
  private static native long nativeGetLoadSettings(long handle);
  private static native long nativeGetOperationalLayers(long handle);
  private static native long nativeGetSpatialReference(long handle);
  private static native long nativeGetTables(long handle);
  private static native long nativeGetTransportationNetworks(long handle);
  private static native byte[] nativeGetVersion(long handle);
  private static native void nativeSetBasemap(long handle, long basemap);
  private static native long nativeSetBasemapChangedCallback(long handle, Object callback);
  private static native void nativeDestroyGeoModelBasemapChangedCallback(long handle, long callbackHandle);
  private static native void nativeSetFloorDefinition(long handle, long floorDefinition);
  private static native void nativeSetInitialViewpoint(long handle, long initialViewpoint);
  private static native void nativeSetItem(long handle, long item);
  private static native void nativeSetLoadSettings(long handle, long loadSettings);
  /**
   * Public, unlike the other native methods, so a raw handle can be destroyed from outside this
   * class.
   */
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
      // Callbacks are torn down while mHandle is still valid, since each teardown passes it to
      // native code.
      disposeDoneLoadingCallback();
      disposeLoadStatusChangedCallback();
      disposeBasemapChangedCallback();
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroed even if it was already zero, so getHandle returns zero after disposal.
      mHandle = 0;
    }
  }

  /**
   * Prints and swallows exceptions from disposeInner; super.finalize still runs in finally.
   */
  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGeoModel.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
