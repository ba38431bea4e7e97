/*
 * Exposes the result of a related-feature query: the source feature, the related table and the
 * relationship. As a CoreFeatureSet it also gives the fields, geometry type, spatial reference and
 * an iterator. Each accessor passes the current handle to a native call and wraps what comes back,
 * so each call builds a new wrapper object that owns its own handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native related feature query result through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreRelatedFeatureQueryResult implements Closeable, CoreFeatureSet {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Leaves mHandle at 0; the handle factory sets it afterwards.
   */
  public CoreRelatedFeatureQueryResult() {
  }

  public static CoreRelatedFeatureQueryResult createCoreRelatedFeatureQueryResultFromHandle(long handle) {
    CoreRelatedFeatureQueryResult result = null;
    if (handle != 0) {
      result = new CoreRelatedFeatureQueryResult();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreArcGISFeature getFeature() {
    return CoreArcGISFeature.createCoreArcGISFeatureFromHandle(nativeGetFeature(getHandle()));
  }

  /**
   * Read from native on each call; nothing is cached on the Java side.
   */
  public boolean isTransferLimitExceeded() {
    return nativeIsTransferLimitExceeded(getHandle());
  }

  public CoreArcGISFeatureTable getRelatedTable() {
    // Uses the related table's createFromHandle factory rather than a fixed constructor, so that
    // factory decides the returned type.
    return CoreArcGISFeatureTable.createFromHandle(nativeGetRelatedTable(getHandle()));
  }

  public CoreRelationshipInfo getRelationshipInfo() {
    return CoreRelationshipInfo.createCoreRelationshipInfoFromHandle(nativeGetRelationshipInfo(getHandle()));
  }

  public CoreArray getFields() {
    return CoreArray.createFromHandle(nativeGetFields(getHandle()));
  }

  public CoreGeometryType getGeometryType() {
    return CoreGeometryType.fromValue(nativeGetGeometryType(getHandle()));
  }

  public CoreSpatialReference getSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
  }

  /**
   * Each call returns a new iterator wrapper from the native iterator handle.
   */
  public CoreIterator iterator() {
    return CoreIterator.createCoreIteratorFromHandle(nativeIterator(getHandle()));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // The flag is set before destroying, so a concurrent dispose and finalizer cannot both reach
    // nativeDestroy.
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
      // Throwables that are not Exceptions are not caught here and propagate, though finally still
      // runs the superclass finalizer.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreRelatedFeatureQueryResult.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native boolean nativeIsTransferLimitExceeded(long handle);
  private static native int nativeGetGeometryType(long handle);
  private static native long nativeGetFeature(long handle);
  private static native long nativeGetFields(long handle);
  private static native long nativeGetRelatedTable(long handle);
  private static native long nativeGetRelationshipInfo(long handle);
  private static native long nativeGetSpatialReference(long handle);
  private static native long nativeIterator(long handle);
  private static native void nativeDestroy(long handle);
}
