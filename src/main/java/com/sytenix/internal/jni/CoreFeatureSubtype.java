/*
 * Wraps a native feature subtype: its code as an element, its name, its domains and prototype
 * attributes as dictionaries, and its field overrides as an array. Each getter asks native code
 * for a handle and wraps it, except the name, which comes back as a Java string. The wrapper owns
 * mHandle. close, dispose and finalize all funnel into disposeInner, which destroys the native
 * object at most once and then zeroes the handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native feature subtype through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreFeatureSubtype implements Closeable {
  static {
    // Ensures the environment is initialized before any native method of this class runs.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreFeatureSubtype() {
  }

  public static CoreFeatureSubtype createCoreFeatureSubtypeFromHandle(long handle) {
    CoreFeatureSubtype result = null;
    if (handle != 0) {
      result = new CoreFeatureSubtype();
      // The adopted handle is destroyed when this wrapper is disposed or finalized, so it must not
      // also be released elsewhere.
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreElement getCode() {
    return CoreElement.createCoreElementFromHandle(nativeGetCode(getHandle()));
  }

  public CoreDictionary getDomains() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetDomains(getHandle()));
  }

  public CoreArray getFieldOverrides() {
    return CoreArray.createFromHandle(nativeGetFieldOverrides(getHandle()));
  }

  public String getName() {
    return nativeGetName(getHandle());
  }

  public CoreDictionary getPrototypeAttributes() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetPrototypeAttributes(getHandle()));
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
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreFeatureSubtype.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      // Runs even if disposeInner threw, which is only logged to stderr.
      super.finalize();
    }
  }

  private static native String nativeGetName(long handle);
  private static native long nativeGetCode(long handle);
  private static native long nativeGetDomains(long handle);
  private static native long nativeGetFieldOverrides(long handle);
  private static native long nativeGetPrototypeAttributes(long handle);
  private static native void nativeDestroy(long handle);
}
