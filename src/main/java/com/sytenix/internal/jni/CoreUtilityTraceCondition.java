/*
 * Base wrapper for native trace conditions. It holds the handle and the native release that its
 * subclasses reach through super.dispose. createFromHandle reads the native object type of a
 * handle and routes it to the matching subclass factory, so callers get the most specific wrapper.
 * createCoreUtilityTraceConditionFromHandle instead always builds the base type. disposeInner
 * destroys the handle once, under an atomic flag.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native utility trace condition through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreUtilityTraceCondition implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreUtilityTraceCondition() {
  }

  public static CoreUtilityTraceCondition createCoreUtilityTraceConditionFromHandle(long handle) {
    CoreUtilityTraceCondition result = null;
    if (handle != 0) {
      result = new CoreUtilityTraceCondition();
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * Example: a handle whose native type is UTILITYTRACEORCONDITION becomes a
   * CoreUtilityTraceOrCondition wrapping that same handle, while a type with no case falls to the
   * base wrapper. A zero handle returns null without any native call.
   */
  public static CoreUtilityTraceCondition createFromHandle(long handle) {
    CoreUtilityTraceCondition result = null;
    if (handle != 0) {
      CoreUtilityTraceConditionType type = CoreUtilityTraceConditionType.fromValue(nativeGetObjectType(handle));
      switch (type) {
        case UTILITYTRACEANDCONDITION:
          result = CoreUtilityTraceAndCondition.createCoreUtilityTraceAndConditionFromHandle(handle);
          break;
        case UTILITYCATEGORYCOMPARISON:
          result = CoreUtilityCategoryComparison.createCoreUtilityCategoryComparisonFromHandle(handle);
          break;
        case UTILITYTRACEORCONDITION:
          result = CoreUtilityTraceOrCondition.createCoreUtilityTraceOrConditionFromHandle(handle);
          break;
        case UTILITYNETWORKATTRIBUTECOMPARISON:
          result = CoreUtilityNetworkAttributeComparison.createCoreUtilityNetworkAttributeComparisonFromHandle(handle);
          break;
        default:
          result = CoreUtilityTraceCondition.createCoreUtilityTraceConditionFromHandle(handle);
          break;
      }
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Asks native code again on each call rather than storing the type.
   */
  public CoreUtilityTraceConditionType getObjectType() {
    return CoreUtilityTraceConditionType.fromValue(nativeGetObjectType(getHandle()));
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
      // The zero check skips nativeDestroy for an instance made by the no-argument constructor,
      // which never received a handle.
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
      System.err.println("Error - exception thrown in finalizer of CoreUtilityTraceCondition.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native int nativeGetObjectType(long handle);
  private static native void nativeDestroy(long handle);
}
