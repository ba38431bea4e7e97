/*
 * Wraps a native coded value description holding a name and a CoreElement value, both of which can
 * be read and set. It is created natively from a string and an element, or adopted from an
 * existing handle. Its native object is destroyed once on close, dispose or finalization.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native coded value description through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreCodedValueDescription implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreCodedValueDescription() {
  }

  public CoreCodedValueDescription(String arg0, CoreElement element) {
    // A null element is passed as handle 0; arg0 goes to native code unchanged.
    mHandle = nativeCreateWithArg0Element(arg0, (element != null ? element.getHandle() : 0));
  }

  public static CoreCodedValueDescription createCoreCodedValueDescriptionFromHandle(long handle) {
    CoreCodedValueDescription result = null;
    if (handle != 0) {
      result = new CoreCodedValueDescription();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public String getName() {
    return nativeGetName(getHandle());
  }

  public CoreElement getValue() {
    return CoreElement.createCoreElementFromHandle(nativeGetValue(getHandle()));
  }

  public void setName(String value) {
    // Writes straight to the native object; no copy of the name is kept on the Java side.
    nativeSetName(getHandle(), value);
  }

  public void setValue(CoreElement element) {
    // A null element is sent to native code as 0.
    nativeSetValue(getHandle(), (element != null ? element.getHandle() : 0));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Only the first disposal call destroys the handle, and a zero handle skips the native call.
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
      // Disposal errors are printed rather than thrown, so super.finalize still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreCodedValueDescription.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetName(long handle);
  private static native long nativeCreateWithArg0Element(String arg0, long element);
  private static native long nativeGetValue(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeSetName(long handle, String value);
  private static native void nativeSetValue(long handle, long element);
}
