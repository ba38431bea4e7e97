/*
 * Exposes a native named trace configuration through a long handle. Strings such as creator,
 * description and name come straight from native code. The default configuration and global id
 * come back as new wrappers, and the minimum starting locations and trace type arrive as ints
 * mapped by fromValue. Release of the handle happens at most once, from close, dispose or
 * finalize.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native utility named trace configuration through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreUtilityNamedTraceConfiguration implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreUtilityNamedTraceConfiguration() {
  }

  public static CoreUtilityNamedTraceConfiguration createCoreUtilityNamedTraceConfigurationFromHandle(long handle) {
    CoreUtilityNamedTraceConfiguration result = null;
    if (handle != 0) {
      result = new CoreUtilityNamedTraceConfiguration();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public String getCreator() {
    return nativeGetCreator(getHandle());
  }

  /**
   * Returns a new trace configuration wrapper on each call, built by that class's factory from the
   * native handle.
   */
  public CoreUtilityTraceConfiguration getDefaultTraceConfiguration() {
    return CoreUtilityTraceConfiguration.createCoreUtilityTraceConfigurationFromHandle(nativeGetDefaultTraceConfiguration(getHandle()));
  }

  public String getDescription() {
    return nativeGetDescription(getHandle());
  }

  public CoreGUID getGlobalId() {
    return CoreGUID.createCoreGUIDFromHandle(nativeGetGlobalId(getHandle()));
  }

  /**
   * The native int is mapped to an enum constant by fromValue; getTraceType follows the same
   * pattern.
   */
  public CoreUtilityMinimumStartingLocations getMinimumStartingLocations() {
    return CoreUtilityMinimumStartingLocations.fromValue(nativeGetMinimumStartingLocations(getHandle()));
  }

  public String getName() {
    return nativeGetName(getHandle());
  }

  /**
   * Result types and tags come back as new CoreArray wrappers over native handles, one per call.
   */
  public CoreArray getResultTypes() {
    return CoreArray.createFromHandle(nativeGetResultTypes(getHandle()));
  }

  public CoreArray getTags() {
    return CoreArray.createFromHandle(nativeGetTags(getHandle()));
  }

  public CoreUtilityTraceType getTraceType() {
    return CoreUtilityTraceType.fromValue(nativeGetTraceType(getHandle()));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  /**
   * The atomic flag makes the native destroy run only once, even if dispose and the finalizer both
   * reach this method.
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
      System.err.println("Error - exception thrown in finalizer of CoreUtilityNamedTraceConfiguration.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetCreator(long handle);
  private static native String nativeGetDescription(long handle);
  private static native String nativeGetName(long handle);
  private static native int nativeGetMinimumStartingLocations(long handle);
  private static native int nativeGetTraceType(long handle);
  private static native long nativeGetDefaultTraceConfiguration(long handle);
  private static native long nativeGetGlobalId(long handle);
  private static native long nativeGetResultTypes(long handle);
  private static native long nativeGetTags(long handle);
  private static native void nativeDestroy(long handle);
}
