/*
 * Bridges Java code to a native geotrigger feed object, which is identified by a long handle in
 * the inherited mHandle field. Constructors ask native code for a new handle. Accessors pass that
 * handle to static native methods and wrap any returned handles in Java objects. Setters pass each
 * argument's handle, or 0 for a null argument. dispose runs this class's once-only step before the
 * parent's dispose.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native location geotrigger feed through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreLocationGeotriggerFeed extends CoreGeotriggerFeed {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreLocationGeotriggerFeed() {
    mHandle = nativeCreate();
  }

  public CoreLocationGeotriggerFeed(CoreLocationDataSource locationDataSource) {
    // A null data source is sent as handle 0, so the Java side throws no NullPointerException
    // here.
    mHandle = nativeCreateWithLocationDataSource((locationDataSource != null ? locationDataSource.getHandle() : 0));
  }

  private CoreLocationGeotriggerFeed(long handle) {
    mHandle = handle;
  }

  /**
   * Returns null for a zero handle. Any other value is adopted as is through the private
   * constructor, with no check that it names a feed.
   */
  public static CoreLocationGeotriggerFeed createCoreLocationGeotriggerFeedFromHandle(long handle) {
    CoreLocationGeotriggerFeed result = null;
    if (handle != 0) {
      result = new CoreLocationGeotriggerFeed(handle);
    }
    return result;
  }

  public CoreArcadeExpression getFilter() {
    return CoreArcadeExpression.createCoreArcadeExpressionFromHandle(nativeGetFilter(getHandle()));
  }

  public CoreLocationDataSource getLocationDataSource() {
    return CoreLocationDataSource.createFromHandle(nativeGetLocationDataSource(getHandle()));
  }

  public void setFilter(CoreArcadeExpression arcadeExpression) {
    nativeSetFilter(getHandle(), (arcadeExpression != null ? arcadeExpression.getHandle() : 0));
  }

  public void setLocationDataSource(CoreLocationDataSource locationDataSource) {
    nativeSetLocationDataSource(getHandle(), (locationDataSource != null ? locationDataSource.getHandle() : 0));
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
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLocationGeotriggerFeed.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeCreate();
  private static native long nativeCreateWithLocationDataSource(long locationDataSource);
  private static native long nativeGetFilter(long handle);
  private static native long nativeGetLocationDataSource(long handle);
  private static native void nativeSetFilter(long handle, long arcadeExpression);
  private static native void nativeSetLocationDataSource(long handle, long locationDataSource);
}
