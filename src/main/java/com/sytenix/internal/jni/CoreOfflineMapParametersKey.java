/*
 * Identifies a single layer, service feature table or utility network through a native key, built
 * from the handle of one of those objects. Each constructor passes the object's handle, or 0 for
 * null, to its own native creator. The key exposes its service URL, its type, a native hash and an
 * instance id. clone returns an independent wrapper around a new native handle, so the original
 * and the copy must each be disposed.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native offline map parameters key through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreOfflineMapParametersKey implements Closeable, CoreInstanceId {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreOfflineMapParametersKey() {
  }

  public CoreOfflineMapParametersKey(CoreLayer layer) {
    // A null layer sends 0; the key holds a native handle of its own, not the layer wrapper. The
    // other two constructors follow the same pattern.
    mHandle = nativeCreateWithLayer((layer != null ? layer.getHandle() : 0));
  }

  public CoreOfflineMapParametersKey(CoreServiceFeatureTable serviceFeatureTable) {
    mHandle = nativeCreateWithServiceFeatureTable((serviceFeatureTable != null ? serviceFeatureTable.getHandle() : 0));
  }

  public CoreOfflineMapParametersKey(CoreUtilityNetwork utilityNetwork) {
    mHandle = nativeCreateWithUtilityNetwork((utilityNetwork != null ? utilityNetwork.getHandle() : 0));
  }

  public static CoreOfflineMapParametersKey createCoreOfflineMapParametersKeyFromHandle(long handle) {
    CoreOfflineMapParametersKey result = null;
    if (handle != 0) {
      // The no-arg constructor leaves the handle at 0, so the factory sets it directly afterwards.
      result = new CoreOfflineMapParametersKey();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public String getServiceURL() {
    return nativeGetServiceURL(getHandle());
  }

  public CoreOfflineMapParametersType getType() {
    // The native int is mapped to the enum through fromValue.
    return CoreOfflineMapParametersType.fromValue(nativeGetType(getHandle()));
  }

  public CoreOfflineMapParametersKey clone() {
    // Clones in native code and wraps the new handle in its own owning wrapper; a 0 handle from
    // native code gives null.
    return CoreOfflineMapParametersKey.createCoreOfflineMapParametersKeyFromHandle(nativeClone(getHandle()));
  }

  public long hash() {
    // The hash is computed by native code, so it reflects the native key and not Java identity.
    return nativeHash(getHandle());
  }

  @Override
  public java.lang.Long getInstanceId() {
    // Not cached: each call reaches native code, and the boxed Long it returns may be null.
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
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // After zeroing, the compareAndSet guard prevents a second destroy, and later calls pass 0.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreOfflineMapParametersKey.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetServiceURL(long handle);
  private static native int nativeGetType(long handle);
  private static native java.lang.Long nativeGetInstanceId(long handle);
  private static native long nativeClone(long handle);
  private static native long nativeCreateWithLayer(long layer);
  private static native long nativeCreateWithServiceFeatureTable(long serviceFeatureTable);
  private static native long nativeCreateWithUtilityNetwork(long utilityNetwork);
  private static native long nativeHash(long handle);
  private static native void nativeDestroy(long handle);
}
