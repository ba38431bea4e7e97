/*
 * Holds native query parameters for named trace configurations. Unlike wrappers that only adopt
 * handles, its public constructor creates a new native object, while a private constructor lets
 * the static factory adopt an existing nonzero handle. Four getters return CoreVector wrappers for
 * the creators, global ids, names and tags. Release runs once, through the shared atomic flag.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native utility named trace configuration query parameters through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreUtilityNamedTraceConfigurationQueryParameters implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Creates the native object at once, so every instance built this way holds a handle that close,
   * dispose or the finalizer must release.
   */
  public CoreUtilityNamedTraceConfigurationQueryParameters() {
    mHandle = nativeCreate();
  }

  private CoreUtilityNamedTraceConfigurationQueryParameters(long handle) {
    mHandle = handle;
  }

  /**
   * Handle 0 gives null. A nonzero handle goes through the private constructor, which does not
   * call nativeCreate.
   */
  public static CoreUtilityNamedTraceConfigurationQueryParameters createCoreUtilityNamedTraceConfigurationQueryParametersFromHandle(long handle) {
    CoreUtilityNamedTraceConfigurationQueryParameters result = null;
    if (handle != 0) {
      result = new CoreUtilityNamedTraceConfigurationQueryParameters(handle);
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Each call wraps the handle that native code returns in a new CoreVector.
   */
  public CoreVector getCreators() {
    return CoreVector.createCoreVectorFromHandle(nativeGetCreators(getHandle()));
  }

  public CoreVector getGlobalIds() {
    return CoreVector.createCoreVectorFromHandle(nativeGetGlobalIds(getHandle()));
  }

  public CoreVector getNames() {
    return CoreVector.createCoreVectorFromHandle(nativeGetNames(getHandle()));
  }

  public CoreVector getTags() {
    return CoreVector.createCoreVectorFromHandle(nativeGetTags(getHandle()));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  /**
   * The compare-and-set lets only the first disposal destroy the handle, and then mHandle is
   * zeroed.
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
      System.err.println("Error - exception thrown in finalizer of CoreUtilityNamedTraceConfigurationQueryParameters.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeCreate();
  private static native long nativeGetCreators(long handle);
  private static native long nativeGetGlobalIds(long handle);
  private static native long nativeGetNames(long handle);
  private static native long nativeGetTags(long handle);
  private static native void nativeDestroy(long handle);
}
