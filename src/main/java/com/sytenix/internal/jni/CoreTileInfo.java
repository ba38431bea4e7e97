/*
 * Wraps a native tile-scheme description built from dpi, image format, levels of detail, origin,
 * spatial reference and tile size, or adopted from a handle. Getters pass the handle to native
 * code and wrap any returned object handles in new owning wrappers. The handle itself is released
 * at most once through dispose, close or the finalizer.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTileInfo implements Closeable, CoreInstanceId {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private volatile Long mInstanceId;

  public CoreTileInfo() {
  }

  public CoreTileInfo(int dpi, CoreTileImageFormat tileImageFormat, CoreArray array, CorePoint point, CoreSpatialReference spatialReference, int tileHeight, int tileWidth) {
    // tileImageFormat must be non-null because getValue is read from it; a null array, point or
    // spatial reference is sent as 0. Height comes before width both here and in nativeCreate.
    mHandle = nativeCreate(dpi, tileImageFormat.getValue(), (array != null ? array.getHandle() : 0), (point != null ? point.getHandle() : 0), (spatialReference != null ? spatialReference.getHandle() : 0), tileHeight, tileWidth);
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreTileInfo createCoreTileInfoFromHandle(final long handle) {
    CoreTileInfo result = null;
    if (handle != 0) {
      result = new CoreTileInfo();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    // Fetched from native code once and then kept in the volatile field for later calls.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public float getCompressionQuality() {
    // Read from native code on each call; no constructor argument sets it from Java.
    return nativeGetCompressionQuality(getHandle());
  }

  public int getDpi() {
    return nativeGetDpi(getHandle());
  }

  public CoreTileImageFormat getFormat() {
    return CoreTileImageFormat.fromValue(nativeGetFormat(getHandle()));
  }

  public CoreArray getLevelsOfDetail() {
    // Returns a new CoreArray wrapper on each call, owned by the caller, or null if native code
    // returns a zero handle.
    return CoreArray.createCoreArrayFromHandle(nativeGetLevelsOfDetail(getHandle()));
  }

  public CorePoint getOrigin() {
    // Like the other object getters, this builds a fresh CorePoint from the returned handle rather
    // than caching one.
    return CorePoint.createCorePointFromHandle(nativeGetOrigin(getHandle()));
  }

  public CoreSpatialReference getSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
  }

  public int getTileHeight() {
    return nativeGetTileHeight(getHandle());
  }

  public int getTileWidth() {
    return nativeGetTileWidth(getHandle());
  }

  private static native long nativeCreate(int dpi, int tileImageFormat, long array, long point, long spatialReference, int tileHeight, int tileWidth);
  private static native long nativeGetInstanceId(long handle);
  private static native float nativeGetCompressionQuality(long handle);
  private static native int nativeGetDpi(long handle);
  private static native int nativeGetFormat(long handle);
  private static native long nativeGetLevelsOfDetail(long handle);
  private static native long nativeGetOrigin(long handle);
  private static native long nativeGetSpatialReference(long handle);
  private static native int nativeGetTileHeight(long handle);
  private static native int nativeGetTileWidth(long handle);
  public static native void nativeDestroy(long handle);

  public long getHandle() {
    return mHandle;
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets the native object be destroyed only once, even if dispose and the
    // finalizer race.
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
      // Errors here are printed to standard error and swallowed, so super.finalize in the finally
      // block still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreTileInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
