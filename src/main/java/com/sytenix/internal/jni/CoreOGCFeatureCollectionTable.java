/*
 * Extends the feature table wrapper with OGC collection access. A table is built from a collection
 * info handle, from two strings, or by the factory adopting an existing handle. The getters and
 * setters forward to native calls, and populateFromService returns a native task wrapper. dispose
 * sets this class's own flag and then hands the handle release to the base class.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native ogc feature collection table through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreOGCFeatureCollectionTable extends CoreFeatureTable {
  /**
   * A separate flag from any the base class keeps, so this class can track its own disposal.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Creates no native object; only the factory fills in mHandle afterward.
   */
  public CoreOGCFeatureCollectionTable() {
  }

  public CoreOGCFeatureCollectionTable(CoreOGCFeatureCollectionInfo oGCFeatureCollectionInfo) {
    // A null info is passed as handle 0.
    mHandle = nativeCreateWithOGCFeatureCollectionInfo((oGCFeatureCollectionInfo != null ? oGCFeatureCollectionInfo.getHandle() : 0));
  }

  public CoreOGCFeatureCollectionTable(String arg0, String arg1) {
    // These strings go to the native side as Java strings, not UTF-8 byte arrays.
    mHandle = nativeCreateWithArg0Arg1(arg0, arg1);
  }

  public static CoreOGCFeatureCollectionTable createCoreOGCFeatureCollectionTableFromHandle(long handle) {
    CoreOGCFeatureCollectionTable result = null;
    if (handle != 0) {
      result = new CoreOGCFeatureCollectionTable();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreOGCFeatureCollectionInfo getFeatureCollectionInfo() {
    // Each call returns a new info wrapper, or null when the native handle is 0.
    return CoreOGCFeatureCollectionInfo.createCoreOGCFeatureCollectionInfoFromHandle(nativeGetFeatureCollectionInfo(getHandle()));
  }

  public CoreFeatureRequestMode getFeatureRequestMode() {
    return CoreFeatureRequestMode.fromValue(nativeGetFeatureRequestMode(getHandle()));
  }

  public String getUrl() {
    return nativeGetUrl(getHandle());
  }

  public void setFeatureRequestMode(CoreFeatureRequestMode featureRequestMode) {
    // featureRequestMode must not be null, since getValue is called unguarded.
    nativeSetFeatureRequestMode(getHandle(), featureRequestMode.getValue());
  }

  public CoreTask populateFromService(CoreQueryParameters queryParameters, boolean clearCache, CoreVector vector) {
    // Null query parameters or vector are passed as handle 0, and clearCache is forwarded
    // unchanged.
    return CoreTask.createCoreTaskFromHandle(nativePopulateFromService(getHandle(), (queryParameters != null ? queryParameters.getHandle() : 0), clearCache, (vector != null ? vector.getHandle() : 0)));
  }

  public void dispose() {
    disposeInner();
    // disposeInner never touches mHandle, so the native handle is released by super.dispose.
    super.dispose();
  }

  private void disposeInner() {
    // Only records that disposal happened; nothing native is released here.
    if (mDisposed.compareAndSet(false, true)) {
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Any exception is printed and not rethrown, and super.finalize runs in the finally block.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreOGCFeatureCollectionTable.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetUrl(long handle);
  private static native int nativeGetFeatureRequestMode(long handle);
  private static native long nativeCreateWithArg0Arg1(String arg0, String arg1);
  private static native long nativeCreateWithOGCFeatureCollectionInfo(long oGCFeatureCollectionInfo);
  private static native long nativeGetFeatureCollectionInfo(long handle);
  private static native long nativePopulateFromService(long handle, long queryParameters, boolean clearCache, long vector);
  private static native void nativeSetFeatureRequestMode(long handle, int featureRequestMode);
}
