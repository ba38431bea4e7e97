/*
 * Describes a range domain as a native object built from a string, a field type and minimum and
 * maximum elements, with getters and setters for the two bounds. Elements cross the boundary as
 * handles, with null sent as zero, and come back wrapped through CoreElement's FromHandle factory.
 * mHandle is inherited from CoreDomainDescription. dispose sets this class's flag and then calls
 * the superclass dispose.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native range domain description through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreRangeDomainDescription extends CoreDomainDescription {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreRangeDomainDescription() {
  }

  public CoreRangeDomainDescription(String arg0, CoreFieldType fieldType, CoreElement element, CoreElement element2) {
    // fieldType must not be null, because getValue is called on it. The string is passed as given,
    // and either element may be null, in which case it is sent as handle zero.
    mHandle = nativeCreateWithArg0FieldTypeElementElement2(arg0, fieldType.getValue(), (element != null ? element.getHandle() : 0), (element2 != null ? element2.getHandle() : 0));
  }

  public static CoreRangeDomainDescription createCoreRangeDomainDescriptionFromHandle(long handle) {
    CoreRangeDomainDescription result = null;
    if (handle != 0) {
      result = new CoreRangeDomainDescription();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreElement getMaxValue() {
    return CoreElement.createCoreElementFromHandle(nativeGetMaxValue(getHandle()));
  }

  public CoreElement getMinValue() {
    return CoreElement.createCoreElementFromHandle(nativeGetMinValue(getHandle()));
  }

  public void setMaxValue(CoreElement element) {
    // Passing null sends handle zero, as setMinValue also does.
    nativeSetMaxValue(getHandle(), (element != null ? element.getHandle() : 0));
  }

  public void setMinValue(CoreElement element) {
    nativeSetMinValue(getHandle(), (element != null ? element.getHandle() : 0));
  }

  public void dispose() {
    disposeInner();
    super.dispose();
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Only this class's flag step runs here. super.finalize in the finally block runs whether or
      // not that step throws.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreRangeDomainDescription.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeCreateWithArg0FieldTypeElementElement2(String arg0, int fieldType, long element, long element2);
  private static native long nativeGetMaxValue(long handle);
  private static native long nativeGetMinValue(long handle);
  private static native void nativeSetMaxValue(long handle, long element);
  private static native void nativeSetMinValue(long handle, long element);
}
