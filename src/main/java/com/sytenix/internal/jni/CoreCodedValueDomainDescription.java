/*
 * Extends CoreDomainDescription with a native constructor taking a name string, field type and
 * array, and a getter that returns the values as a CoreVector. The handle lives in the inherited
 * mHandle, and dispose runs this class's once-only step before super.dispose.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native coded value domain description through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreCodedValueDomainDescription extends CoreDomainDescription {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreCodedValueDomainDescription() {
  }

  public CoreCodedValueDomainDescription(String arg0, CoreFieldType fieldType, CoreArray array) {
    // fieldType must be non-null because getValue() is called on it directly; a null array is
    // passed as 0.
    mHandle = nativeCreateWithArg0FieldTypeArray(arg0, fieldType.getValue(), (array != null ? array.getHandle() : 0));
  }

  public static CoreCodedValueDomainDescription createCoreCodedValueDomainDescriptionFromHandle(long handle) {
    CoreCodedValueDomainDescription result = null;
    if (handle != 0) {
      result = new CoreCodedValueDomainDescription();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreVector getValues() {
    return CoreVector.createCoreVectorFromHandle(nativeGetValues(getHandle()));
  }

  public void dispose() {
    disposeInner();
    // This class calls no nativeDestroy itself; releasing the native object is left to
    // super.dispose.
    super.dispose();
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreCodedValueDomainDescription.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeCreateWithArg0FieldTypeArray(String arg0, int fieldType, long array);
  private static native long nativeGetValues(long handle);
}
