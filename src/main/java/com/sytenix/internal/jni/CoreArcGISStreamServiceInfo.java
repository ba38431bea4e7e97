/*
 * Lets Java read the properties of a native object that it reaches only through the handle in
 * mHandle. Each getter passes mHandle to a static native method. String and number results come
 * back directly, integer codes are mapped to CoreGeometryType, and returned native handles are
 * wrapped by the matching type's factory. Instances come from the factory or the no-arg
 * constructor, and disposeInner is the one place that destroys the native object.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native arc gis stream service info through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreArcGISStreamServiceInfo implements Closeable {
  static {
    // Runs once, when the class is initialized, so it always runs before any static native method
    // of this class can be called.
    ArcGISEnvironment.initialize();
  }

  /**
   * Zero means there is no native object: the no-arg constructor leaves it at zero, and
   * disposeInner resets it to zero.
   */
  protected long mHandle;

  /**
   * Flips from false to true exactly once, so the native object is destroyed at most once across
   * dispose, close and finalize.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Leaves mHandle at zero, so getters called on this object pass 0 to native code until a handle
   * is assigned.
   */
  public CoreArcGISStreamServiceInfo() {
  }

  /**
   * Returns null for a zero handle so callers can detect a missing object. A nonzero handle is
   * adopted as is, so two wrappers made from the same handle would each try to destroy it.
   */
  public static CoreArcGISStreamServiceInfo createCoreArcGISStreamServiceInfoFromHandle(long handle) {
    CoreArcGISStreamServiceInfo result = null;
    if (handle != 0) {
      result = new CoreArcGISStreamServiceInfo();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public double getArchiveMaximumFeatureAge() {
    return nativeGetArchiveMaximumFeatureAge(getHandle());
  }

  public String getArchiveServiceURL() {
    return nativeGetArchiveServiceURL(getHandle());
  }

  public long getArchiveUpdateInterval() {
    return nativeGetArchiveUpdateInterval(getHandle());
  }

  public String getCurrentVersion() {
    return nativeGetCurrentVersion(getHandle());
  }

  public String getDescription() {
    return nativeGetDescription(getHandle());
  }

  /**
   * Each call builds a new CoreDrawingInfo wrapper around the handle that native code returns, so
   * repeated calls give distinct Java objects.
   */
  public CoreDrawingInfo getDrawingInfo() {
    return CoreDrawingInfo.createCoreDrawingInfoFromHandle(nativeGetDrawingInfo(getHandle()));
  }

  public String getEndTimeField() {
    return nativeGetEndTimeField(getHandle());
  }

  public CoreArray getFields() {
    return CoreArray.createFromHandle(nativeGetFields(getHandle()));
  }

  public String getGeometryField() {
    return nativeGetGeometryField(getHandle());
  }

  /**
   * Native code returns an integer code, and CoreGeometryType.fromValue maps it to the enum
   * constant.
   */
  public CoreGeometryType getGeometryType() {
    return CoreGeometryType.fromValue(nativeGetGeometryType(getHandle()));
  }

  public String getGlobalIdField() {
    return nativeGetGlobalIdField(getHandle());
  }

  public String getObjectIdField() {
    return nativeGetObjectIdField(getHandle());
  }

  public String getRelatedFeaturesJoinField() {
    return nativeGetRelatedFeaturesJoinField(getHandle());
  }

  public String getRelatedFeaturesURL() {
    return nativeGetRelatedFeaturesURL(getHandle());
  }

  public CoreSpatialReference getSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
  }

  public String getStartTimeField() {
    return nativeGetStartTimeField(getHandle());
  }

  public String getToken() {
    return nativeGetToken(getHandle());
  }

  public String getTrackIdField() {
    return nativeGetTrackIdField(getHandle());
  }

  public String getWebSocketURL() {
    return nativeGetWebSocketURL(getHandle());
  }

  /**
   * Lets try-with-resources release the native object by going through the same one-time path as
   * dispose.
   */
  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroing the handle means getters called after disposal pass 0 to native code rather than a
      // destroyed handle.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Only Exception is caught and logged. Because super.finalize sits in finally, it runs even
      // when disposeInner throws.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreArcGISStreamServiceInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetArchiveServiceURL(long handle);
  private static native String nativeGetCurrentVersion(long handle);
  private static native String nativeGetDescription(long handle);
  private static native String nativeGetEndTimeField(long handle);
  private static native String nativeGetGeometryField(long handle);
  private static native String nativeGetGlobalIdField(long handle);
  private static native String nativeGetObjectIdField(long handle);
  private static native String nativeGetRelatedFeaturesJoinField(long handle);
  private static native String nativeGetRelatedFeaturesURL(long handle);
  private static native String nativeGetStartTimeField(long handle);
  private static native String nativeGetToken(long handle);
  private static native String nativeGetTrackIdField(long handle);
  private static native String nativeGetWebSocketURL(long handle);
  private static native double nativeGetArchiveMaximumFeatureAge(long handle);
  private static native int nativeGetGeometryType(long handle);
  private static native long nativeGetArchiveUpdateInterval(long handle);
  private static native long nativeGetDrawingInfo(long handle);
  private static native long nativeGetFields(long handle);
  private static native long nativeGetSpatialReference(long handle);
  private static native void nativeDestroy(long handle);
}
