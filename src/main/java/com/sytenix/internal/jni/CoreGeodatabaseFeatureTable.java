/*
 * Adds geodatabase-specific calls to the feature table wrapper: getting the owning geodatabase and
 * checking for local edits since a given time. An instance comes either from a raw handle through
 * the factory, where zero gives null, or from native creation using a source table and
 * relationship info. The handle and its release belong to the parent class. This class's own
 * disposal step only sets its flag, and then dispose hands off to the parent.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native geodatabase feature table through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreGeodatabaseFeatureTable extends CoreArcGISFeatureTable {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreGeodatabaseFeatureTable() {
  }

  public CoreGeodatabaseFeatureTable(CoreGeodatabaseFeatureTable geodatabaseFeatureTable, CoreRelationshipInfo relationshipInfo) {
    // A null table or null relationship info is sent to native code as handle zero.
    mHandle = nativeCreateWithGeodatabaseFeatureTableRelationshipInfo((geodatabaseFeatureTable != null ? geodatabaseFeatureTable.getHandle() : 0), (relationshipInfo != null ? relationshipInfo.getHandle() : 0));
  }

  public static CoreGeodatabaseFeatureTable createCoreGeodatabaseFeatureTableFromHandle(long handle) {
    CoreGeodatabaseFeatureTable result = null;
    if (handle != 0) {
      result = new CoreGeodatabaseFeatureTable();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreGeodatabase getGeodatabase() {
    return CoreGeodatabase.createCoreGeodatabaseFromHandle(nativeGetGeodatabase(getHandle()));
  }

  public boolean hasLocalEditsSince(CoreDateTime dateTime) {
    // A null dateTime is passed as handle zero.
    return nativeHasLocalEditsSince(getHandle(), (dateTime != null ? dateTime.getHandle() : 0));
  }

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
      // Only the local flag is set here; super.finalize still runs in the finally block even if
      // this step throws.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGeodatabaseFeatureTable.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native boolean nativeHasLocalEditsSince(long handle, long dateTime);
  private static native long nativeCreateWithGeodatabaseFeatureTableRelationshipInfo(long geodatabaseFeatureTable, long relationshipInfo);
  private static native long nativeGetGeodatabase(long handle);
}
