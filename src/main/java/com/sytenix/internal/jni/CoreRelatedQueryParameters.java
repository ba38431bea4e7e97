/*
 * Holds the parameters for querying features related through one relationship: the relationship
 * itself, a where clause, a list of order-by fields, a result offset, a feature limit and whether
 * geometry is returned. Each setter writes straight to the native object and each getter reads it
 * back, so the Java side keeps no copy of any value.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native related query parameters through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreRelatedQueryParameters implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Leaves mHandle at 0 and allocates nothing; native calls get handle 0 until the factory sets a
   * real one.
   */
  public CoreRelatedQueryParameters() {
  }

  public CoreRelatedQueryParameters(CoreRelationshipInfo relationshipInfo) {
    // A null relationship is sent as handle 0.
    mHandle = nativeCreateWithRelationshipInfo((relationshipInfo != null ? relationshipInfo.getHandle() : 0));
  }

  public static CoreRelatedQueryParameters createCoreRelatedQueryParametersFromHandle(long handle) {
    CoreRelatedQueryParameters result = null;
    if (handle != 0) {
      result = new CoreRelatedQueryParameters();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Int values cross to native unchanged, and no range check is made on this side, so negative
   * limits or offsets reach native as they are.
   */
  public int getMaxFeatures() {
    return nativeGetMaxFeatures(getHandle());
  }

  public CoreArray getOrderByFields() {
    return CoreArray.createFromHandle(nativeGetOrderByFields(getHandle()));
  }

  /**
   * Each call builds a new wrapper, so two calls give distinct Java objects even for the same
   * relationship.
   */
  public CoreRelationshipInfo getRelationshipInfo() {
    return CoreRelationshipInfo.createCoreRelationshipInfoFromHandle(nativeGetRelationshipInfo(getHandle()));
  }

  public int getResultOffset() {
    return nativeGetResultOffset(getHandle());
  }

  public boolean getReturnGeometry() {
    return nativeGetReturnGeometry(getHandle());
  }

  public String getWhereClause() {
    return nativeGetWhereClause(getHandle());
  }

  public void setMaxFeatures(int value) {
    nativeSetMaxFeatures(getHandle(), value);
  }

  public void setRelationshipInfo(CoreRelationshipInfo relationshipInfo) {
    // Passing null sends 0, which leaves the native side to decide what a missing relationship
    // means.
    nativeSetRelationshipInfo(getHandle(), (relationshipInfo != null ? relationshipInfo.getHandle() : 0));
  }

  public void setResultOffset(int value) {
    nativeSetResultOffset(getHandle(), value);
  }

  public void setReturnGeometry(boolean value) {
    nativeSetReturnGeometry(getHandle(), value);
  }

  public void setWhereClause(String value) {
    nativeSetWhereClause(getHandle(), value);
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Zeroing mHandle after destroy makes later getters and setters pass 0 instead of the
    // destroyed handle.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Shares disposeInner with dispose, so a finalizer that runs after an explicit close finds
      // the flag set and skips nativeDestroy.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreRelatedQueryParameters.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetWhereClause(long handle);
  private static native boolean nativeGetReturnGeometry(long handle);
  private static native int nativeGetMaxFeatures(long handle);
  private static native int nativeGetResultOffset(long handle);
  private static native long nativeCreateWithRelationshipInfo(long relationshipInfo);
  private static native long nativeGetOrderByFields(long handle);
  private static native long nativeGetRelationshipInfo(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeSetMaxFeatures(long handle, int value);
  private static native void nativeSetRelationshipInfo(long handle, long relationshipInfo);
  private static native void nativeSetResultOffset(long handle, int value);
  private static native void nativeSetReturnGeometry(long handle, boolean value);
  private static native void nativeSetWhereClause(long handle, String value);
}
