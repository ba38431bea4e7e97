/*
 * Adds service-specific operations to CoreArcGISFeatureTable through the handle it inherits:
 * building a table from an item, a string, an item plus a number, or another table plus
 * relationship info; reading and setting request mode, buffer factor, definition expression and
 * geodatabase version; and starting edits, population, refreshes and queries that come back as
 * CoreTask wrappers. Each method passes getHandle() to a static native function. Its own disposal
 * state is a once-only flag, and dispose sets that flag and then calls the superclass's dispose.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native service feature table through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreServiceFeatureTable extends CoreArcGISFeatureTable implements CoreAPIKeyResource {
  /**
   * Set on the first disposeInner call so that method's body runs at most once for this class.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Leaves the inherited handle unset; createCoreServiceFeatureTableFromHandle uses it and assigns
   * the handle afterwards.
   */
  public CoreServiceFeatureTable() {
  }

  public CoreServiceFeatureTable(CoreItem item) {
    // A null item is sent to native code as handle 0.
    mHandle = nativeCreateWithItem((item != null ? item.getHandle() : 0));
  }

  public CoreServiceFeatureTable(String value) {
    mHandle = nativeCreateWithValue(value);
  }

  public CoreServiceFeatureTable(CoreItem item, long arg1) {
    mHandle = nativeCreateWithItemArg1((item != null ? item.getHandle() : 0), arg1);
  }

  public CoreServiceFeatureTable(CoreServiceFeatureTable serviceFeatureTable, CoreRelationshipInfo relationshipInfo) {
    // Either argument may be null and is then passed as 0, with no check in Java.
    mHandle = nativeCreateWithServiceFeatureTableRelationshipInfo((serviceFeatureTable != null ? serviceFeatureTable.getHandle() : 0), (relationshipInfo != null ? relationshipInfo.getHandle() : 0));
  }

  /**
   * Returns null for handle 0; otherwise the new wrapper adopts the handle through the inherited
   * mHandle field.
   */
  public static CoreServiceFeatureTable createCoreServiceFeatureTableFromHandle(long handle) {
    CoreServiceFeatureTable result = null;
    if (handle != 0) {
      result = new CoreServiceFeatureTable();
      result.mHandle = handle;
    }
    return result;
  }

  public double getBufferFactor() {
    return nativeGetBufferFactor(getHandle());
  }

  public String getDefinitionExpression() {
    return nativeGetDefinitionExpression(getHandle());
  }

  public CoreFeatureRequestMode getFeatureRequestMode() {
    return CoreFeatureRequestMode.fromValue(nativeGetFeatureRequestMode(getHandle()));
  }

  public String getGeodatabaseVersion() {
    return nativeGetGeodatabaseVersion(getHandle());
  }

  public CorePortalItem getItem() {
    return CorePortalItem.createCorePortalItemFromHandle(nativeGetItem(getHandle()));
  }

  public CoreServiceGeodatabase getServiceGeodatabase() {
    return CoreServiceGeodatabase.createCoreServiceGeodatabaseFromHandle(nativeGetServiceGeodatabase(getHandle()));
  }

  public String getUri() {
    return nativeGetUri(getHandle());
  }

  public void setBufferFactor(double value) {
    nativeSetBufferFactor(getHandle(), value);
  }

  public void setDefinitionExpression(String value) {
    nativeSetDefinitionExpression(getHandle(), value);
  }

  public void setFeatureRequestMode(CoreFeatureRequestMode featureRequestMode) {
    // Unlike object arguments, enum arguments are not null-checked: a null mode throws
    // NullPointerException from getValue() before the native call.
    nativeSetFeatureRequestMode(getHandle(), featureRequestMode.getValue());
  }

  public void setGeodatabaseVersion(String value) {
    nativeSetGeodatabaseVersion(getHandle(), value);
  }

  public CoreTask applyEdits() {
    return CoreTask.createCoreTaskFromHandle(nativeApplyEdits(getHandle()));
  }

  public void clearCache(boolean keepLocalEdits) {
    nativeClearCache(getHandle(), keepLocalEdits);
  }

  public String getAPIKey() {
    return nativeGetAPIKey(getHandle());
  }

  public CoreTask loadOrRefreshFeatures(CoreVector vector) {
    return CoreTask.createCoreTaskFromHandle(nativeLoadOrRefreshFeatures(getHandle(), (vector != null ? vector.getHandle() : 0)));
  }

  public CoreTask populateFromService(CoreQueryParameters queryParameters, boolean clearCache, CoreVector vector) {
    // Query parameters and vector may each be null and are then sent as 0; clearCache is passed
    // through unchanged.
    return CoreTask.createCoreTaskFromHandle(nativePopulateFromService(getHandle(), (queryParameters != null ? queryParameters.getHandle() : 0), clearCache, (vector != null ? vector.getHandle() : 0)));
  }

  public CoreTask queryFeaturesWithFieldOptions(CoreQueryParameters queryParameters, CoreQueryFeatureFields queryFeatureFields) {
    // queryFeatureFields must be non-null because its int value is read here, while a null
    // queryParameters is sent as 0.
    return CoreTask.createCoreTaskFromHandle(nativeQueryFeaturesWithFieldOptions(getHandle(), (queryParameters != null ? queryParameters.getHandle() : 0), queryFeatureFields.getValue()));
  }

  public CoreTask queryRelatedFeaturesWithFieldOptions(CoreArcGISFeature arcGISFeature, CoreRelatedQueryParameters relatedQueryParameters, CoreQueryFeatureFields queryFeatureFields) {
    return CoreTask.createCoreTaskFromHandle(nativeQueryRelatedFeaturesWithFieldOptions(getHandle(), (arcGISFeature != null ? arcGISFeature.getHandle() : 0), (relatedQueryParameters != null ? relatedQueryParameters.getHandle() : 0), queryFeatureFields.getValue()));
  }

  public void setAPIKey(String value) {
    nativeSetAPIKey(getHandle(), value);
  }

  public void setUsername(String username) {
    nativeSetUsername(getHandle(), username);
  }

  public CoreTask undoLocalEdits() {
    return CoreTask.createCoreTaskFromHandle(nativeUndoLocalEdits(getHandle()));
  }

  /**
   * super.dispose() is called on every dispose call, not only the first; only disposeInner is
   * guarded by the flag.
   */
  public void dispose() {
    disposeInner();
    super.dispose();
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreServiceFeatureTable.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetAPIKey(long handle);
  private static native String nativeGetDefinitionExpression(long handle);
  private static native String nativeGetGeodatabaseVersion(long handle);
  private static native String nativeGetUri(long handle);
  private static native double nativeGetBufferFactor(long handle);
  private static native int nativeGetFeatureRequestMode(long handle);
  private static native long nativeApplyEdits(long handle);
  private static native long nativeCreateWithItem(long item);
  private static native long nativeCreateWithItemArg1(long item, long arg1);
  private static native long nativeCreateWithServiceFeatureTableRelationshipInfo(long serviceFeatureTable, long relationshipInfo);
  private static native long nativeCreateWithValue(String value);
  private static native long nativeGetItem(long handle);
  private static native long nativeGetServiceGeodatabase(long handle);
  private static native long nativeLoadOrRefreshFeatures(long handle, long vector);
  private static native long nativePopulateFromService(long handle, long queryParameters, boolean clearCache, long vector);
  private static native long nativeQueryFeaturesWithFieldOptions(long handle, long queryParameters, int queryFeatureFields);
  private static native long nativeQueryRelatedFeaturesWithFieldOptions(long handle, long arcGISFeature, long relatedQueryParameters, int queryFeatureFields);
  private static native long nativeUndoLocalEdits(long handle);
  private static native void nativeClearCache(long handle, boolean keepLocalEdits);
  private static native void nativeSetAPIKey(long handle, String value);
  private static native void nativeSetBufferFactor(long handle, double value);
  private static native void nativeSetDefinitionExpression(long handle, String value);
  private static native void nativeSetFeatureRequestMode(long handle, int featureRequestMode);
  private static native void nativeSetGeodatabaseVersion(long handle, String value);
  private static native void nativeSetUsername(long handle, String username);
}
