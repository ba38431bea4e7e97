/*
 * Wraps a native read-only array through a long handle. The array is filled by a CoreArrayBuilder
 * from createBuilder and then read through at, getSize, isEmpty, indexOf and contains, each of
 * which passes the handle to a native method. createFromHandle reads the native object type first,
 * so observable arrays come back as CoreArrayObservable. close, dispose and the finalizer end in
 * disposeInner, which destroys the native object once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native read-only array of elements of one type.
 */
public class CoreArray implements Closeable, CoreInstanceId {

  static {
    // Initializes the environment when the class loads.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreArray() {
  }

  public static CoreArrayBuilder createBuilder(final CoreElementType valueType) {
    // The element type is sent as its int value. The returned builder makes arrays of that type.
    return CoreArrayBuilder.createCoreArrayBuilderFromHandle(nativeCreateBuilder(valueType.getValue()));
  }

  public CoreElement at(final long position) {
    // position is a long index. The element at it comes back as a new CoreElement wrapper.
    return CoreElement.createCoreElementFromHandle(nativeAt(getHandle(), position));
  }

  public long getSize() {
    return nativeGetSize(getHandle());
  }

  public boolean isEmpty() {
    return nativeIsEmpty(getHandle());
  }

  public CoreElementType getValueType() {
    return CoreElementType.fromValue(nativeGetValueType(getHandle()));
  }

  public long indexOf(final CoreElement value) {
    // A null value is sent as handle 0.
    return nativeIndexOf(getHandle(), (value != null ? value.getHandle() : 0));
  }

  public boolean contains(final CoreElement value) {
    return nativeContains(getHandle(), (value != null ? value.getHandle() : 0));
  }

  public boolean equals(final CoreArray other) {
    // This overloads equals rather than overriding equals(Object), so it runs only when the
    // argument's static type is CoreArray. Collections calling equals(Object) get identity
    // comparison.
    return nativeEquals(getHandle(), (other != null ? other.getHandle() : 0));
  }

  @Override
  public java.lang.Long getInstanceId() {
    // Reads the id from the native side on every call, with no caching.
    return nativeGetInstanceId(getHandle());
  }

  public static CoreArray createCoreArrayFromHandle(final long handle) {
    CoreArray result = null;
    if (handle != 0) {
      result = new CoreArray();
      result.mHandle = handle;
    }
    return result;
  }

  /** Wraps the handle in the subclass that its native object type names. */
  public static CoreArray createFromHandle(final long handle) {
    // A zero handle gives null before any native call.
    if (handle == 0) {
      return null;
    }
    // The object type is read from the raw handle before wrapping. ARRAYOBSERVABLE gets the
    // subclass, and any other type a plain CoreArray.
    switch (CoreArrayType.fromValue(nativeGetObjectType(handle))) {
      case ARRAYOBSERVABLE:
        return CoreArrayObservable.createCoreArrayObservableFromHandle(handle);
      default:
        return createCoreArrayFromHandle(handle);
    }
  }

  public long getHandle() {
    return mHandle;
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets only one disposal path destroy the native object.
    if (mDisposed.compareAndSet(false, true)) {
      if (mHandle != 0) {
        nativeDestroy(mHandle);
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreArray.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public static native void nativeDestroy(long handle);
  protected static native int nativeGetObjectType(long handle);
  private static native long nativeCreateBuilder(int valueType);
  private static native long nativeAt(long handle, long position);
  private static native long nativeGetSize(long handle);
  private static native boolean nativeIsEmpty(long handle);
  private static native int nativeGetValueType(long handle);
  private static native long nativeIndexOf(long handle, long value);
  private static native boolean nativeContains(long handle, long value);
  private static native boolean nativeEquals(long handle, long other);
  private static native java.lang.Long nativeGetInstanceId(long handle);
}
