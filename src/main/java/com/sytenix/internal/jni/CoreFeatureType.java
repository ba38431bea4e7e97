/*
 * Exposes a native feature type as read-only Java properties. Its name comes back as a string, and
 * its domains, id and templates come back as dictionary, element and array wrappers built from the
 * handles native code returns. The wrapper gets its handle through createCoreFeatureTypeFromHandle
 * and frees the native object at most once when it is disposed or finalized.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native feature type through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreFeatureType implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreFeatureType() {
  }

  /**
   * Returns null when the handle is zero, so a missing native type shows up as null rather than as
   * an empty wrapper.
   */
  public static CoreFeatureType createCoreFeatureTypeFromHandle(long handle) {
    CoreFeatureType result = null;
    if (handle != 0) {
      result = new CoreFeatureType();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreDictionary getDomains() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetDomains(getHandle()));
  }

  public CoreElement getId() {
    return CoreElement.createCoreElementFromHandle(nativeGetId(getHandle()));
  }

  public String getName() {
    return nativeGetName(getHandle());
  }

  public CoreArray getTemplates() {
    return CoreArray.createFromHandle(nativeGetTemplates(getHandle()));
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
      // Zeroing the handle after destroy means later getters pass zero to native code instead of
      // the freed handle.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions from disposal are logged, not rethrown, and super.finalize still runs in the
    // finally block.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreFeatureType.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetName(long handle);
  private static native long nativeGetDomains(long handle);
  private static native long nativeGetId(long handle);
  private static native long nativeGetTemplates(long handle);
  private static native void nativeDestroy(long handle);
}
