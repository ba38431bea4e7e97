/*
 * Wraps a native feature and exposes its attributes, geometry, table, object type and instance id
 * through static native calls keyed by mHandle. createFromHandle reads the native object type
 * before building a wrapper. For ARCGISFEATURE it returns a CoreArcGISFeature, so callers get the
 * more specific wrapper. createCoreFeatureFromHandle, by contrast, always builds a plain
 * CoreFeature.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native feature through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreFeature implements Closeable, CoreInstanceId {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreFeature() {
  }

  /**
   * The object type is not checked here; use createFromHandle when the handle may belong to a
   * subtype.
   */
  public static CoreFeature createCoreFeatureFromHandle(long handle) {
    CoreFeature result = null;
    if (handle != 0) {
      result = new CoreFeature();
      result.mHandle = handle;
    }
    return result;
  }

  public static CoreFeature createFromHandle(long handle) {
    CoreFeature result = null;
    if (handle != 0) {
      // The type is read from the raw handle before any wrapper exists. ARCGISFEATURE takes the
      // first case, and every other value, FEATURE included, ends in a plain CoreFeature.
      CoreFeatureObjectType type = CoreFeatureObjectType.fromValue(nativeGetObjectType(handle));
      switch (type) {
        case ARCGISFEATURE:
          result = CoreArcGISFeature.createCoreArcGISFeatureFromHandle(handle);
          break;
        case FEATURE:
          result = CoreFeature.createCoreFeatureFromHandle(handle);
          break;
        default:
          result = CoreFeature.createCoreFeatureFromHandle(handle);
          break;
      }
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreDictionary getAttributes() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetAttributes(getHandle()));
  }

  public CoreFeatureTable getFeatureTable() {
    // The table handle goes through CoreFeatureTable.createFromHandle rather than a class-specific
    // factory.
    return CoreFeatureTable.createFromHandle(nativeGetFeatureTable(getHandle()));
  }

  public CoreGeometry getGeometry() {
    return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
  }

  public boolean getIsAddedToTable() {
    return nativeGetIsAddedToTable(getHandle());
  }

  public CoreFeatureObjectType getObjectType() {
    return CoreFeatureObjectType.fromValue(nativeGetObjectType(getHandle()));
  }

  public boolean refresh() {
    return nativeRefresh(getHandle());
  }

  public void setGeometry(CoreGeometry geometry) {
    // A null geometry is sent as handle 0.
    nativeSetGeometry(getHandle(), (geometry != null ? geometry.getHandle() : 0));
  }

  @Override
  public java.lang.Long getInstanceId() {
    // Native code is asked on every call; nothing is cached here.
    return nativeGetInstanceId(getHandle());
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      // Handles that were never set skip nativeDestroy; the flag above still makes this run only
      // once.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions are logged and swallowed so super.finalize still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreFeature.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native boolean nativeGetIsAddedToTable(long handle);
  private static native boolean nativeRefresh(long handle);
  private static native int nativeGetObjectType(long handle);
  private static native java.lang.Long nativeGetInstanceId(long handle);
  private static native long nativeGetAttributes(long handle);
  private static native long nativeGetFeatureTable(long handle);
  private static native long nativeGetGeometry(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeSetGeometry(long handle, long geometry);
}
