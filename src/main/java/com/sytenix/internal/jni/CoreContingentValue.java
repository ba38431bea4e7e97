/*
 * Base owner of a native contingent value handle. createFromHandle asks the native side for the
 * object's kind and wraps the handle in the matching subclass, while
 * createCoreContingentValueFromHandle builds the plain base type. Subclasses add getters and chain
 * their dispose and finalize to this class, where the handle is passed to nativeDestroy at most
 * once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native contingent value through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreContingentValue implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreContingentValue() {
  }

  public static CoreContingentValue createCoreContingentValueFromHandle(long handle) {
    CoreContingentValue result = null;
    if (handle != 0) {
      result = new CoreContingentValue();
      result.mHandle = handle;
    }
    return result;
  }

  public static CoreContingentValue createFromHandle(long handle) {
    CoreContingentValue result = null;
    if (handle != 0) {
      // The kind is read from the raw handle before any wrapper exists; a zero handle skips this
      // and returns null.
      CoreContingentValueType type = CoreContingentValueType.fromValue(nativeGetObjectType(handle));
      switch (type) {
        case CONTINGENTCODEDVALUE:
          result = CoreContingentCodedValue.createCoreContingentCodedValueFromHandle(handle);
          break;
        case CONTINGENTANYVALUE:
          result = CoreContingentAnyValue.createCoreContingentAnyValueFromHandle(handle);
          break;
        // For example, a handle whose native type maps to CONTINGENTRANGEVALUE comes back as a
        // CoreContingentRangeValue, so callers can cast it to reach getMinValue and getMaxValue.
        case CONTINGENTRANGEVALUE:
          result = CoreContingentRangeValue.createCoreContingentRangeValueFromHandle(handle);
          break;
        case CONTINGENTNULLVALUE:
          result = CoreContingentNullValue.createCoreContingentNullValueFromHandle(handle);
          break;
        default:
          // Kinds without a dedicated subclass still get a usable base wrapper.
          result = CoreContingentValue.createCoreContingentValueFromHandle(handle);
          break;
      }
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreContingentValueType getObjectType() {
    return CoreContingentValueType.fromValue(nativeGetObjectType(getHandle()));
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
      // Zeroed so later native calls, including those from subclasses through getHandle, receive
      // 0.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreContingentValue.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native int nativeGetObjectType(long handle);
  private static native void nativeDestroy(long handle);
}
