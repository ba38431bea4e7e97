/*
 * Wraps a native nearest-neighbor setting built from a cost network attribute, a count, and asset
 * type or category vectors. Three static factories create the native object and pass the handle
 * through createCoreUtilityNearestNeighborFromHandle, so a creation that returns 0 gives null.
 * Getters read the filters and the cost attribute back as new wrappers, and release happens once
 * through the atomic flag.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native utility nearest neighbor through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreUtilityNearestNeighbor implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Leaves mHandle at 0; a usable instance comes from the factories, which assign the handle.
   */
  public CoreUtilityNearestNeighbor() {
  }

  public static CoreUtilityNearestNeighbor createCoreUtilityNearestNeighborFromHandle(long handle) {
    CoreUtilityNearestNeighbor result = null;
    if (handle != 0) {
      result = new CoreUtilityNearestNeighbor();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreArray getAssetTypes() {
    return CoreArray.createFromHandle(nativeGetAssetTypes(getHandle()));
  }

  public CoreArray getCategories() {
    return CoreArray.createFromHandle(nativeGetCategories(getHandle()));
  }

  public CoreUtilityNetworkAttribute getCostNetworkAttribute() {
    return CoreUtilityNetworkAttribute.createCoreUtilityNetworkAttributeFromHandle(nativeGetCostNetworkAttribute(getHandle()));
  }

  public int getCount() {
    return nativeGetCount(getHandle());
  }

  /**
   * Null arguments become handle 0. For example, createWithAssetTypes(attribute, 3, null) sends
   * the attribute's handle, 3 and 0, and if native code returns 0 the caller gets null.
   */
  public static CoreUtilityNearestNeighbor createWithAssetTypes(CoreUtilityNetworkAttribute utilityNetworkAttribute, int count, CoreVector vector) {
    return CoreUtilityNearestNeighbor.createCoreUtilityNearestNeighborFromHandle(nativeCreateWithAssetTypes((utilityNetworkAttribute != null ? utilityNetworkAttribute.getHandle() : 0), count, (vector != null ? vector.getHandle() : 0)));
  }

  /**
   * The two vectors are passed in order, the first into the asset-type slot and the second into
   * the category slot, as the native method name lists them; swapping the arguments swaps the
   * filters.
   */
  public static CoreUtilityNearestNeighbor createWithAssetTypesAndCategories(CoreUtilityNetworkAttribute utilityNetworkAttribute, int count, CoreVector vector, CoreVector vector2) {
    return CoreUtilityNearestNeighbor.createCoreUtilityNearestNeighborFromHandle(nativeCreateWithAssetTypesAndCategories((utilityNetworkAttribute != null ? utilityNetworkAttribute.getHandle() : 0), count, (vector != null ? vector.getHandle() : 0), (vector2 != null ? vector2.getHandle() : 0)));
  }

  /**
   * Same as createWithAssetTypes, except the vector is sent to the native category constructor.
   */
  public static CoreUtilityNearestNeighbor createWithCategories(CoreUtilityNetworkAttribute utilityNetworkAttribute, int count, CoreVector vector) {
    return CoreUtilityNearestNeighbor.createCoreUtilityNearestNeighborFromHandle(nativeCreateWithCategories((utilityNetworkAttribute != null ? utilityNetworkAttribute.getHandle() : 0), count, (vector != null ? vector.getHandle() : 0)));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  /**
   * The atomic flag ensures that close, dispose and the finalizer together call nativeDestroy at
   * most once.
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
      System.err.println("Error - exception thrown in finalizer of CoreUtilityNearestNeighbor.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native int nativeGetCount(long handle);
  private static native long nativeCreateWithAssetTypes(long utilityNetworkAttribute, int count, long vector);
  private static native long nativeCreateWithAssetTypesAndCategories(long utilityNetworkAttribute, int count, long vector, long vector2);
  private static native long nativeCreateWithCategories(long utilityNetworkAttribute, int count, long vector);
  private static native long nativeGetAssetTypes(long handle);
  private static native long nativeGetCategories(long handle);
  private static native long nativeGetCostNetworkAttribute(long handle);
  private static native void nativeDestroy(long handle);
}
