/*
 * Exposes a native object that carries an attribute name, a parameter name and an element value.
 * The public constructor creates a fresh native object, and the static factory adopts an existing
 * handle instead. Each getter and setter passes getHandle() to a static native method, and element
 * values cross the boundary as handles. Because disposeInner zeroes mHandle, any accessor called
 * after disposal passes 0 to native code.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native attribute parameter value through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreAttributeParameterValue implements Closeable {
  static {
    // Runs during class initialization, so the environment is set up before any constructor or
    // static native method of this class can be reached.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  /**
   * Guards disposal and becomes true the first time disposeInner runs.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreAttributeParameterValue() {
    mHandle = nativeCreate();
  }

  private CoreAttributeParameterValue(long handle) {
    mHandle = handle;
  }

  /**
   * Returns null for a zero handle; otherwise the private constructor adopts the handle without
   * creating a new native object.
   */
  public static CoreAttributeParameterValue createCoreAttributeParameterValueFromHandle(long handle) {
    CoreAttributeParameterValue result = null;
    if (handle != 0) {
      result = new CoreAttributeParameterValue(handle);
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public String getAttributeName() {
    return nativeGetAttributeName(getHandle());
  }

  public String getParameterName() {
    return nativeGetParameterName(getHandle());
  }

  public CoreElement getParameterValue() {
    return CoreElement.createCoreElementFromHandle(nativeGetParameterValue(getHandle()));
  }

  public void setAttributeName(String value) {
    nativeSetAttributeName(getHandle(), value);
  }

  public void setParameterName(String value) {
    nativeSetParameterName(getHandle(), value);
  }

  public void setParameterValue(CoreElement element) {
    // A null element is sent as handle 0.
    nativeSetParameterValue(getHandle(), (element != null ? element.getHandle() : 0));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets only the first of close, dispose or the finalizer destroy the native
    // object, even when they race on different threads.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // After this, getHandle returns 0, so later accessor calls pass 0 rather than the freed
      // handle.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions from disposal are logged and not rethrown, so super.finalize in the finally block
    // still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreAttributeParameterValue.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetAttributeName(long handle);
  private static native String nativeGetParameterName(long handle);
  private static native long nativeCreate();
  private static native long nativeGetParameterValue(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeSetAttributeName(long handle, String value);
  private static native void nativeSetParameterName(long handle, String value);
  private static native void nativeSetParameterValue(long handle, long element);
}
