/*
 * Wraps one native map-service capabilities object behind a long handle. It answers five yes/no
 * support queries by passing that handle to static native getters. The handle arrives through the
 * factory, which turns a zero handle into null. Close, dispose and finalize all lead into one
 * guarded release path, so the native object is destroyed at most once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native map service capabilities through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreMapServiceCapabilities implements Closeable {
  static {
    // Runs once when the class loads, so the environment is initialized before any native method
    // here can be called.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  /**
   * Becomes true on the first release, so later close, dispose or finalize calls find it set and
   * do nothing.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Leaves mHandle at 0; the factory assigns the real handle afterwards.
   */
  public CoreMapServiceCapabilities() {
  }

  public static CoreMapServiceCapabilities createCoreMapServiceCapabilitiesFromHandle(long handle) {
    CoreMapServiceCapabilities result = null;
    if (handle != 0) {
      result = new CoreMapServiceCapabilities();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public boolean getSupportsData() {
    return nativeGetSupportsData(getHandle());
  }

  public boolean getSupportsMap() {
    return nativeGetSupportsMap(getHandle());
  }

  public boolean getSupportsQuery() {
    return nativeGetSupportsQuery(getHandle());
  }

  public boolean getSupportsTilemap() {
    return nativeGetSupportsTilemap(getHandle());
  }

  public boolean getSupportsTilesOnly() {
    return nativeGetSupportsTilesOnly(getHandle());
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets exactly one caller win. For example, if close runs and finalize runs
    // later, only close reaches nativeDestroy.
    if (mDisposed.compareAndSet(false, true)) {
      // A wrapper made with the no-argument constructor still holds 0, so nothing native is
      // destroyed, but the flag is still set.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  /**
   * Exceptions from the release are printed rather than rethrown, and the finally block still
   * reaches the superclass finalizer.
   */
  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreMapServiceCapabilities.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native boolean nativeGetSupportsData(long handle);
  private static native boolean nativeGetSupportsMap(long handle);
  private static native boolean nativeGetSupportsQuery(long handle);
  private static native boolean nativeGetSupportsTilemap(long handle);
  private static native boolean nativeGetSupportsTilesOnly(long handle);
  private static native void nativeDestroy(long handle);
}
