/*
 * Wraps a native geometric effect, owns its handle, and exposes its type, instance id and hash
 * through native calls. createFromHandle reads the native type first, so callers get the matching
 * subclass. Each wrapper frees its handle once, through close, dispose or the finalizer.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeometricEffect implements Closeable, CoreInstanceId {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Cached after the first getInstanceId call; volatile, so a value written by one thread is seen
   * by the others.
   */
  private volatile Long mInstanceId;

  /**
   * Leaves mHandle at 0, so disposing such an instance makes no native call.
   */
  public CoreGeometricEffect() {
  }

  public static CoreGeometricEffect createCoreGeometricEffectFromHandle(final long handle) {
    CoreGeometricEffect result = null;
    if (handle != 0) {
      result = new CoreGeometricEffect();
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * Reads the native object type and builds the matching subclass. A zero handle gives null; a
   * type without its own subclass is wrapped as CoreGeometricEffect.
   */
  public static CoreGeometricEffect createFromHandle(final long handle) {
    if (handle == 0) {
      return null;
    }
    // The type is read from the raw handle before any wrapper exists, so only the chosen wrapper
    // ends up holding it.
    switch (CoreGeometricEffectType.fromValue(nativeGetObjectType(handle))) {
      case DASHGEOMETRICEFFECT:
        return CoreDashGeometricEffect.createCoreDashGeometricEffectFromHandle(handle);
      default:
        return createCoreGeometricEffectFromHandle(handle);
    }
  }

  public CoreGeometricEffectType getObjectType() {
    return CoreGeometricEffectType.fromValue(nativeGetObjectType(getHandle()));
  }

  @Override
  public Long getInstanceId() {
    // Two threads may both see null and each call native; the later write wins. dispose does not
    // clear the cached value.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public long getHash() {
    return nativeGetHash(getHandle());
  }

  private static native int nativeGetObjectType(long handle);
  private static native long nativeGetInstanceId(long handle);
  private static native long nativeGetHash(long handle);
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
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGeometricEffect.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
