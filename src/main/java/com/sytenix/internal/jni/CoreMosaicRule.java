/*
 * Wraps a native mosaic rule and owns its handle. The public constructor creates a fresh native
 * rule, while the factory takes over an existing handle through a private constructor. Each getter
 * and setter forwards to a static native call on the handle: strings pass as Java strings, enums
 * as their integer values, and object-valued properties as the handles of other wrappers. Close,
 * dispose and finalization share one guarded path that destroys the native rule at most once and
 * then clears the handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native mosaic rule through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreMosaicRule implements Closeable {
  static {
    // Runs at class initialization, so environment setup happens before the constructor can call
    // nativeCreate.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreMosaicRule() {
    // Because this constructor always creates a native object, the factory uses the private
    // constructor to take over a handle without creating a second one.
    mHandle = nativeCreate();
  }

  private CoreMosaicRule(long handle) {
    // Takes over the given handle, which this wrapper then destroys on disposal.
    mHandle = handle;
  }

  public static CoreMosaicRule createCoreMosaicRuleFromHandle(long handle) {
    CoreMosaicRule result = null;
    if (handle != 0) {
      result = new CoreMosaicRule(handle);
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public boolean isAscending() {
    return nativeIsAscending(getHandle());
  }

  public CoreRenderingRule getItemRenderingRule() {
    return CoreRenderingRule.createCoreRenderingRuleFromHandle(nativeGetItemRenderingRule(getHandle()));
  }

  public CoreVector getLockRasterIds() {
    return CoreVector.createCoreVectorFromHandle(nativeGetLockRasterIds(getHandle()));
  }

  public CoreMosaicMethod getMosaicMethod() {
    return CoreMosaicMethod.fromValue(nativeGetMosaicMethod(getHandle()));
  }

  public CoreMosaicOperation getMosaicOperation() {
    return CoreMosaicOperation.fromValue(nativeGetMosaicOperation(getHandle()));
  }

  public CoreVector getRasterIds() {
    return CoreVector.createCoreVectorFromHandle(nativeGetRasterIds(getHandle()));
  }

  public String getSortField() {
    // The native call returns a Java String directly, so no UTF-8 byte decoding is done here.
    return nativeGetSortField(getHandle());
  }

  public String getSortValue() {
    return nativeGetSortValue(getHandle());
  }

  public CoreViewpoint getViewpoint() {
    return CoreViewpoint.createCoreViewpointFromHandle(nativeGetViewpoint(getHandle()));
  }

  public String getWhereClause() {
    return nativeGetWhereClause(getHandle());
  }

  public void setAscending(boolean value) {
    nativeSetAscending(getHandle(), value);
  }

  public void setItemRenderingRule(CoreRenderingRule renderingRule) {
    // A null rendering rule is sent as a zero handle.
    nativeSetItemRenderingRule(getHandle(), (renderingRule != null ? renderingRule.getHandle() : 0));
  }

  public void setMosaicMethod(CoreMosaicMethod mosaicMethod) {
    // A null mosaicMethod throws NullPointerException from getValue before any native call is
    // made.
    nativeSetMosaicMethod(getHandle(), mosaicMethod.getValue());
  }

  public void setMosaicOperation(CoreMosaicOperation mosaicOperation) {
    nativeSetMosaicOperation(getHandle(), mosaicOperation.getValue());
  }

  public void setSortField(String value) {
    nativeSetSortField(getHandle(), value);
  }

  public void setSortValue(String value) {
    nativeSetSortValue(getHandle(), value);
  }

  public void setViewpoint(CoreViewpoint viewpoint) {
    // A null viewpoint is passed to native code as a zero handle.
    nativeSetViewpoint(getHandle(), (viewpoint != null ? viewpoint.getHandle() : 0));
  }

  public void setWhereClause(String value) {
    nativeSetWhereClause(getHandle(), value);
  }

  @Override
  public void close() {
    // Same as dispose, so try-with-resources releases the native rule.
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets only the first of dispose, close or the finalizer destroy the native
    // rule.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Once the handle is zero, later getters and setters pass zero to native code instead of a
      // freed pointer.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Failures are printed rather than thrown, and super.finalize runs in finally either way.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreMosaicRule.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetSortField(long handle);
  private static native String nativeGetSortValue(long handle);
  private static native String nativeGetWhereClause(long handle);
  private static native boolean nativeIsAscending(long handle);
  private static native int nativeGetMosaicMethod(long handle);
  private static native int nativeGetMosaicOperation(long handle);
  private static native long nativeCreate();
  private static native long nativeGetItemRenderingRule(long handle);
  private static native long nativeGetLockRasterIds(long handle);
  private static native long nativeGetRasterIds(long handle);
  private static native long nativeGetViewpoint(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeSetAscending(long handle, boolean value);
  private static native void nativeSetItemRenderingRule(long handle, long renderingRule);
  private static native void nativeSetMosaicMethod(long handle, int mosaicMethod);
  private static native void nativeSetMosaicOperation(long handle, int mosaicOperation);
  private static native void nativeSetSortField(long handle, String value);
  private static native void nativeSetSortValue(long handle, String value);
  private static native void nativeSetViewpoint(long handle, long viewpoint);
  private static native void nativeSetWhereClause(long handle, String value);
}
