/*
 * Wraps a native domain description whose field type and name can be read and changed.
 * createFromHandle reads the native object type and returns a range or coded-value description
 * subclass, or a plain CoreDomainDescription for any other type. Getters and setters forward to
 * static native functions keyed by the handle. The handle is released once, through close, dispose
 * or finalization.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native domain description through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreDomainDescription implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreDomainDescription() {
  }

  /**
   * Wraps without reading the type, so the result is always the base class; a zero handle gives
   * null.
   */
  public static CoreDomainDescription createCoreDomainDescriptionFromHandle(long handle) {
    CoreDomainDescription result = null;
    if (handle != 0) {
      result = new CoreDomainDescription();
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * A zero handle gives null without a native call. For example, a handle whose type maps to
   * RANGEDOMAINDESCRIPTION becomes a CoreRangeDomainDescription.
   */
  public static CoreDomainDescription createFromHandle(long handle) {
    CoreDomainDescription result = null;
    if (handle != 0) {
      CoreDomainDescriptionType type = CoreDomainDescriptionType.fromValue(nativeGetObjectType(handle));
      switch (type) {
        case RANGEDOMAINDESCRIPTION:
          result = CoreRangeDomainDescription.createCoreRangeDomainDescriptionFromHandle(handle);
          break;
        case CODEDVALUEDOMAINDESCRIPTION:
          result = CoreCodedValueDomainDescription.createCoreCodedValueDomainDescriptionFromHandle(handle);
          break;
        default:
          result = CoreDomainDescription.createCoreDomainDescriptionFromHandle(handle);
          break;
      }
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreFieldType getFieldType() {
    return CoreFieldType.fromValue(nativeGetFieldType(getHandle()));
  }

  public String getName() {
    return nativeGetName(getHandle());
  }

  public CoreDomainDescriptionType getObjectType() {
    return CoreDomainDescriptionType.fromValue(nativeGetObjectType(getHandle()));
  }

  public void setFieldType(CoreFieldType fieldType) {
    // A null fieldType throws NullPointerException from getValue before native code is reached.
    nativeSetFieldType(getHandle(), fieldType.getValue());
  }

  public void setName(String value) {
    // The name goes to native code as a Java String, as given.
    nativeSetName(getHandle(), value);
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets the destroy step run at most once across close, dispose and finalize.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Later getHandle calls return 0, and setters then pass 0 to native code.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Exceptions are printed, not rethrown, and super.finalize still runs in the finally block.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreDomainDescription.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetName(long handle);
  private static native int nativeGetFieldType(long handle);
  private static native int nativeGetObjectType(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeSetFieldType(long handle, int fieldType);
  private static native void nativeSetName(long handle, String value);
}
