/*
 * Presents a native trace result to Java and picks the Java subtype that matches it.
 * createFromHandle asks native code for the object type of a raw handle and passes the handle to
 * the matching subclass factory, falling back to this class.
 * createCoreUtilityTraceResultFromHandle builds the base type for any nonzero handle. Instances
 * read the nearest-neighbor result, object type and warnings from native code and destroy the
 * native object once on disposal.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native utility trace result through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreUtilityTraceResult implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreUtilityTraceResult() {
  }

  public static CoreUtilityTraceResult createCoreUtilityTraceResultFromHandle(long handle) {
    CoreUtilityTraceResult result = null;
    if (handle != 0) {
      result = new CoreUtilityTraceResult();
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * The type is read from the raw handle before any wrapper exists. For example, a handle whose
   * native type maps to UTILITYFUNCTIONTRACERESULT comes back as a CoreUtilityFunctionTraceResult,
   * and a type matching none of the three cases comes back as the base class.
   */
  public static CoreUtilityTraceResult createFromHandle(long handle) {
    CoreUtilityTraceResult result = null;
    if (handle != 0) {
      CoreUtilityTraceResultObjectType type = CoreUtilityTraceResultObjectType.fromValue(nativeGetObjectType(handle));
      switch (type) {
        case UTILITYELEMENTTRACERESULT:
          result = CoreUtilityElementTraceResult.createCoreUtilityElementTraceResultFromHandle(handle);
          break;
        case UTILITYFUNCTIONTRACERESULT:
          result = CoreUtilityFunctionTraceResult.createCoreUtilityFunctionTraceResultFromHandle(handle);
          break;
        case UTILITYGEOMETRYTRACERESULT:
          result = CoreUtilityGeometryTraceResult.createCoreUtilityGeometryTraceResultFromHandle(handle);
          break;
        default:
          result = CoreUtilityTraceResult.createCoreUtilityTraceResultFromHandle(handle);
          break;
      }
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreUtilityNearestNeighborResult getNearestNeighborResult() {
    return CoreUtilityNearestNeighborResult.fromValue(nativeGetNearestNeighborResult(getHandle()));
  }

  public CoreUtilityTraceResultObjectType getObjectType() {
    return CoreUtilityTraceResultObjectType.fromValue(nativeGetObjectType(getHandle()));
  }

  public CoreArray getWarnings() {
    return CoreArray.createFromHandle(nativeGetWarnings(getHandle()));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet limits destruction to one call; the handle is then zeroed.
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
      System.err.println("Error - exception thrown in finalizer of CoreUtilityTraceResult.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native int nativeGetNearestNeighborResult(long handle);
  private static native int nativeGetObjectType(long handle);
  private static native long nativeGetWarnings(long handle);
  private static native void nativeDestroy(long handle);
}
