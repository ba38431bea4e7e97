/*
 * Reads one native association through a long handle. The from and to getters build separate
 * CoreUtilityElement wrappers, which are null for handle 0 and each release their own handle. The
 * geometry and global id getters wrap native handles through their own factories. Release runs
 * once, from close, dispose or finalize, guarded by an atomic flag.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native utility association through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreUtilityAssociation implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreUtilityAssociation() {
  }

  public static CoreUtilityAssociation createCoreUtilityAssociationFromHandle(long handle) {
    CoreUtilityAssociation result = null;
    if (handle != 0) {
      result = new CoreUtilityAssociation();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * The native int code is turned into an enum constant by fromValue.
   */
  public CoreUtilityAssociationType getAssociationType() {
    return CoreUtilityAssociationType.fromValue(nativeGetAssociationType(getHandle()));
  }

  public double getFractionAlongEdge() {
    return nativeGetFractionAlongEdge(getHandle());
  }

  /**
   * Every call returns a new wrapper, so callers should dispose each element they obtain, because
   * each one destroys the handle it was given.
   */
  public CoreUtilityElement getFromElement() {
    return CoreUtilityElement.createCoreUtilityElementFromHandle(nativeGetFromElement(getHandle()));
  }

  public CoreUtilityElement getToElement() {
    return CoreUtilityElement.createCoreUtilityElementFromHandle(nativeGetToElement(getHandle()));
  }

  public CoreGeometry getGeometry() {
    return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
  }

  public CoreGUID getGlobalId() {
    return CoreGUID.createCoreGUIDFromHandle(nativeGetGlobalId(getHandle()));
  }

  public boolean isContainmentVisible() {
    return nativeIsContainmentVisible(getHandle());
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  /**
   * Only the caller that wins the compare-and-set destroys the handle; zeroing mHandle afterwards
   * makes later getters pass 0 instead of a freed handle.
   */
  private void disposeInner() {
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
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreUtilityAssociation.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native boolean nativeIsContainmentVisible(long handle);
  private static native double nativeGetFractionAlongEdge(long handle);
  private static native int nativeGetAssociationType(long handle);
  private static native long nativeGetFromElement(long handle);
  private static native long nativeGetToElement(long handle);
  private static native long nativeGetGeometry(long handle);
  private static native long nativeGetGlobalId(long handle);
  private static native void nativeDestroy(long handle);
}
