/*
 * Wraps a native feature table and is the base of the table wrappers in this package. It reads
 * table metadata; creates, adds, updates and deletes features; runs extent, count, feature and
 * statistics queries as tasks; and drives loading. createFromHandle asks native code for the table
 * type and builds the matching subclass wrapper. Two load callbacks are registered natively
 * against this object, while their listeners are held only weakly. disposeInner unregisters both
 * callbacks before destroying the native table, because unregistering needs the still-valid
 * handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native feature table through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreFeatureTable implements Closeable, CoreInstanceId, CoreLoadable, CorePopupSource {
  static {
    // Class initialization triggers the environment initializer, so the native methods below are
    // usable once the class loads.
    ArcGISEnvironment.initialize();
  }

  /**
   * Shared with subclasses, which set it from their constructors and factories. 0 means no native
   * object, either never created or already released.
   */
  protected long mHandle;

  /**
   * Guards the release in disposeInner. Subclasses keep separate flags, so this one alone decides
   * when nativeDestroy runs.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreFeatureTable() {
  }

  /**
   * Builds a base wrapper without checking the native type; createFromHandle is the way to get the
   * matching subclass.
   */
  public static CoreFeatureTable createCoreFeatureTableFromHandle(long handle) {
    CoreFeatureTable result = null;
    if (handle != 0) {
      result = new CoreFeatureTable();
      result.mHandle = handle;
    }
    return result;
  }

  public static CoreFeatureTable createFromHandle(long handle) {
    CoreFeatureTable result = null;
    if (handle != 0) {
      // nativeGetObjectType is static and takes the raw handle, so the type can be read before any
      // wrapper exists.
      CoreFeatureTableType type = CoreFeatureTableType.fromValue(nativeGetObjectType(handle));
      switch (type) {
        // Example: a handle whose native type is FEATURECOLLECTIONTABLE yields a
        // CoreFeatureCollectionTable, so instanceof checks and its renderer methods work on the
        // result.
        case SHAPEFILEFEATURETABLE:
          result = CoreShapefileFeatureTable.createCoreShapefileFeatureTableFromHandle(handle);
          break;
        case OGCFEATURECOLLECTIONTABLE:
          result = CoreOGCFeatureCollectionTable.createCoreOGCFeatureCollectionTableFromHandle(handle);
          break;
        case GEOPACKAGEFEATURETABLE:
          result = CoreGeoPackageFeatureTable.createCoreGeoPackageFeatureTableFromHandle(handle);
          break;
        case SERVICEFEATURETABLE:
          result = CoreServiceFeatureTable.createCoreServiceFeatureTableFromHandle(handle);
          break;
        case GEODATABASEFEATURETABLE:
          result = CoreGeodatabaseFeatureTable.createCoreGeodatabaseFeatureTableFromHandle(handle);
          break;
        case FEATURECOLLECTIONTABLE:
          result = CoreFeatureCollectionTable.createCoreFeatureCollectionTableFromHandle(handle);
          break;
        case WFSFEATURETABLE:
          result = CoreWFSFeatureTable.createCoreWFSFeatureTableFromHandle(handle);
          break;
        // Plain FEATURETABLE and every other enum value without its own case get the base wrapper.
        case FEATURETABLE:
          result = CoreFeatureTable.createCoreFeatureTableFromHandle(handle);
          break;
        default:
          result = CoreFeatureTable.createCoreFeatureTableFromHandle(handle);
          break;
      }
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Native registration token for the done-loading callback. 0 means none is registered, which
   * disposeDoneLoadingCallback relies on.
   */
  private long mDoneLoadingCallbackHandle;

  /**
   * Held weakly, so the table does not keep the listener alive; once the listener is collected,
   * its events are dropped without notice.
   */
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;

  /**
   * Same role as the done-loading token, for load-status changes.
   */
  private long mLoadStatusChangedCallbackHandle;

  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

  public String getDisplayName() {
    return nativeGetDisplayName(getHandle());
  }

  public CoreEnvelope getExtent() {
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
  }

  public CoreArray getFields() {
    // This class has the same getters as CoreFeatureSet but does not implement it;
    // CoreFeatureCollectionTable adds that interface on top and supplies its own native lookups.
    return CoreArray.createFromHandle(nativeGetFields(getHandle()));
  }

  public CoreGeometryType getGeometryType() {
    return CoreGeometryType.fromValue(nativeGetGeometryType(getHandle()));
  }

  public boolean getHasGeometry() {
    return nativeGetHasGeometry(getHandle());
  }

  public boolean getHasM() {
    return nativeGetHasM(getHandle());
  }

  public boolean getHasZ() {
    return nativeGetHasZ(getHandle());
  }

  public boolean isEditable() {
    return nativeIsEditable(getHandle());
  }

  public CoreLayer getLayer() {
    return CoreLayer.createCoreLayerFromHandle(nativeGetLayer(getHandle()));
  }

  public long getNumberOfFeatures() {
    return nativeGetNumberOfFeatures(getHandle());
  }

  public CoreFeatureTableType getObjectType() {
    // Reads the same native type code that createFromHandle switches on.
    return CoreFeatureTableType.fromValue(nativeGetObjectType(getHandle()));
  }

  public CoreSpatialReference getSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
  }

  public String getTableName() {
    return nativeGetTableName(getHandle());
  }

  public void setDisplayName(String value) {
    nativeSetDisplayName(getHandle(), value);
  }

  /**
   * Edit and query methods return a CoreTask built from the handle native code gives back; null
   * arguments go in as handle 0.
   */
  public CoreTask addFeature(CoreFeature feature) {
    return CoreTask.createCoreTaskFromHandle(nativeAddFeature(getHandle(), (feature != null ? feature.getHandle() : 0)));
  }

  public CoreTask addFeatures(CoreVector vector) {
    return CoreTask.createCoreTaskFromHandle(nativeAddFeatures(getHandle(), (vector != null ? vector.getHandle() : 0)));
  }

  public boolean canAdd() {
    return nativeCanAdd(getHandle());
  }

  public boolean canDelete(CoreFeature feature) {
    // canDelete and canUpdate take the specific feature, so the answer is asked per feature; a
    // null feature is sent as 0.
    return nativeCanDelete(getHandle(), (feature != null ? feature.getHandle() : 0));
  }

  public boolean canEditGeometry() {
    return nativeCanEditGeometry(getHandle());
  }

  public boolean canUpdate(CoreFeature feature) {
    return nativeCanUpdate(getHandle(), (feature != null ? feature.getHandle() : 0));
  }

  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }

  public CoreFeature createFeature() {
    return CoreFeature.createFromHandle(nativeCreateFeature(getHandle()));
  }

  public CoreFeature createFeatureWithAttributes(CoreDictionary dictionary, CoreGeometry geometry) {
    // Null attributes or geometry are sent as handle 0.
    return CoreFeature.createFromHandle(nativeCreateFeatureWithAttributes(getHandle(), (dictionary != null ? dictionary.getHandle() : 0), (geometry != null ? geometry.getHandle() : 0)));
  }

  public CoreTask deleteFeature(CoreFeature feature) {
    return CoreTask.createCoreTaskFromHandle(nativeDeleteFeature(getHandle(), (feature != null ? feature.getHandle() : 0)));
  }

  public CoreTask deleteFeatures(CoreVector vector) {
    return CoreTask.createCoreTaskFromHandle(nativeDeleteFeatures(getHandle(), (vector != null ? vector.getHandle() : 0)));
  }

  public CoreField getField(String fieldName) {
    return CoreField.createCoreFieldFromHandle(nativeGetField(getHandle(), fieldName));
  }

  public boolean getIsPopupEnabled() {
    return nativeGetIsPopupEnabled(getHandle());
  }

  public CoreError getLoadError() {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }

  public CoreLoadStatus getLoadStatus() {
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }

  public CorePopupDefinition getPopupDefinition() {
    return CorePopupDefinition.createCorePopupDefinitionFromHandle(nativeGetPopupDefinition(getHandle()));
  }

  public void load() {
    // load, retryLoad and cancelLoad only forward to native code and return nothing; the state can
    // be read back through getLoadStatus and getLoadError.
    nativeLoad(getHandle());
  }

  public CoreTask queryExtent(CoreQueryParameters queryParameters) {
    return CoreTask.createCoreTaskFromHandle(nativeQueryExtent(getHandle(), (queryParameters != null ? queryParameters.getHandle() : 0)));
  }

  public CoreTask queryFeatureCount(CoreQueryParameters queryParameters) {
    return CoreTask.createCoreTaskFromHandle(nativeQueryFeatureCount(getHandle(), (queryParameters != null ? queryParameters.getHandle() : 0)));
  }

  public CoreTask queryFeatures(CoreQueryParameters queryParameters) {
    return CoreTask.createCoreTaskFromHandle(nativeQueryFeatures(getHandle(), (queryParameters != null ? queryParameters.getHandle() : 0)));
  }

  public CoreTask queryStatistics(CoreStatisticsQueryParameters statisticsQueryParameters) {
    return CoreTask.createCoreTaskFromHandle(nativeQueryStatistics(getHandle(), (statisticsQueryParameters != null ? statisticsQueryParameters.getHandle() : 0)));
  }

  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }

  public void setIsPopupEnabled(boolean value) {
    nativeSetIsPopupEnabled(getHandle(), value);
  }

  public void setPopupDefinition(CorePopupDefinition popupDefinition) {
    nativeSetPopupDefinition(getHandle(), (popupDefinition != null ? popupDefinition.getHandle() : 0));
  }

  public CoreTask updateFeature(CoreFeature feature) {
    return CoreTask.createCoreTaskFromHandle(nativeUpdateFeature(getHandle(), (feature != null ? feature.getHandle() : 0)));
  }

  public CoreTask updateFeatures(CoreVector vector) {
    return CoreTask.createCoreTaskFromHandle(nativeUpdateFeatures(getHandle(), (vector != null ? vector.getHandle() : 0)));
  }

  @Override
  public java.lang.Long getInstanceId() {
    // Returns the boxed Long that native code produces, without unboxing here.
    return nativeGetInstanceId(getHandle());
  }

  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener callback) {
    // Any earlier registration is removed first, so at most one done-loading callback is
    // registered natively per table; passing null just clears it.
    disposeDoneLoadingCallback();
    if (callback != null) {
      mDoneLoadingCallbackListener = new WeakReference<>(callback);
      // Native code is given this table object rather than the listener, and onDoneLoading reaches
      // the listener through the weak reference. The caller must keep its own strong reference to
      // the listener.
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  public void onDoneLoading(long arg0) {
    // Resolves the weak reference on each event; if it was never set, was cleared, or its listener
    // was collected, the event is ignored.
    CoreDoneLoadingCallbackListener l = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
    if (l != null) {
      // The native error handle is wrapped with CoreError.createCoreErrorFromHandle before
      // reaching the listener.
      l.doneLoading(CoreError.createCoreErrorFromHandle(arg0));
    }
  }

  private void disposeDoneLoadingCallback() {
    // Does nothing when no callback is registered, so repeated calls have no effect.
    if (mDoneLoadingCallbackHandle != 0) {
      // Needs the table's own handle, which is why disposeInner calls this before nativeDestroy
      // and before mHandle is zeroed.
      nativeDestroyDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener callback) {
    // Mirrors setDoneLoadingCallback: it clears any old registration, then stores a weak reference
    // and registers this table.
    disposeLoadStatusChangedCallback();
    if (callback != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<>(callback);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }

  public void onLoadStatusChanged(int arg0) {
    CoreLoadStatusChangedCallbackListener l = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
    if (l != null) {
      // The native int status becomes a CoreLoadStatus through fromValue.
      l.loadStatusChanged(CoreLoadStatus.fromValue(arg0));
    }
  }

  private void disposeLoadStatusChangedCallback() {
    // Same rule as the done-loading token: 0 means there is nothing to undo.
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  @Override
  public void close() {
    // close exists for try-with-resources and simply reuses dispose.
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Only the first caller gets past compareAndSet; later close, dispose or finalize calls return
    // without touching native code.
    if (mDisposed.compareAndSet(false, true)) {
      // Callbacks go first because their unregister calls take mHandle; after nativeDestroy that
      // handle would no longer name a live object.
      disposeDoneLoadingCallback();
      disposeLoadStatusChangedCallback();
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroed even when it already was 0, so getHandle reports 0 for a released table and later
      // method calls pass 0 to native code.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreFeatureTable.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      // Always reached, so Object.finalize runs even if the release threw.
      super.finalize();
    }
  }

  private static native String nativeGetDisplayName(long handle);
  private static native String nativeGetTableName(long handle);
  private static native boolean nativeCanAdd(long handle);
  private static native boolean nativeCanDelete(long handle, long feature);
  private static native boolean nativeCanEditGeometry(long handle);
  private static native boolean nativeCanUpdate(long handle, long feature);
  private static native boolean nativeGetHasGeometry(long handle);
  private static native boolean nativeGetHasM(long handle);
  private static native boolean nativeGetHasZ(long handle);
  private static native boolean nativeGetIsPopupEnabled(long handle);
  private static native boolean nativeIsEditable(long handle);
  private static native int nativeGetGeometryType(long handle);
  private static native int nativeGetLoadStatus(long handle);
  private static native int nativeGetObjectType(long handle);
  private static native java.lang.Long nativeGetInstanceId(long handle);
  private static native long nativeAddFeature(long handle, long feature);
  private static native long nativeAddFeatures(long handle, long vector);
  private static native long nativeCreateFeature(long handle);
  private static native long nativeCreateFeatureWithAttributes(long handle, long dictionary, long geometry);
  private static native long nativeDeleteFeature(long handle, long feature);
  private static native long nativeDeleteFeatures(long handle, long vector);
  private static native long nativeGetExtent(long handle);
  private static native long nativeGetField(long handle, String fieldName);
  private static native long nativeGetFields(long handle);
  private static native long nativeGetLayer(long handle);
  private static native long nativeGetLoadError(long handle);
  private static native long nativeGetNumberOfFeatures(long handle);
  private static native long nativeGetPopupDefinition(long handle);
  private static native long nativeGetSpatialReference(long handle);
  private static native long nativeQueryExtent(long handle, long queryParameters);
  private static native long nativeQueryFeatureCount(long handle, long queryParameters);
  private static native long nativeQueryFeatures(long handle, long queryParameters);
  private static native long nativeQueryStatistics(long handle, long statisticsQueryParameters);
  private static native long nativeSetDoneLoadingCallback(long handle, Object callbackObject);
  private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackObject);
  private static native long nativeUpdateFeature(long handle, long feature);
  private static native long nativeUpdateFeatures(long handle, long vector);
  private static native void nativeCancelLoad(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeDestroyDoneLoadingCallback(long handle, long callbackHandle);
  private static native void nativeDestroyLoadStatusChangedCallback(long handle, long callbackHandle);
  private static native void nativeLoad(long handle);
  private static native void nativeRetryLoad(long handle);
  private static native void nativeSetDisplayName(long handle, String value);
  private static native void nativeSetIsPopupEnabled(long handle, boolean value);
  private static native void nativeSetPopupDefinition(long handle, long popupDefinition);
}
