/*
 * Wraps a native dictionary whose key and value element types are fixed when it is built. Every
 * operation forwards the stored handle, plus the handles of any CoreElement key or value, to a
 * static native method, with a null element sent as 0. Lookups such as at and getKeys wrap the
 * returned native handle in a new wrapper, so repeated calls give distinct Java objects. Disposal
 * happens once, through whichever of close, dispose or finalize reaches disposeInner first.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native dictionary of elements, with one key type and one value type.
 */
public class CoreDictionary implements Closeable, CoreInstanceId {

  static {
    // Runs environment setup when the class loads, before any native method here can run.
    ArcGISEnvironment.initialize();
  }

  /**
   * Native handle; reset to 0 by disposeInner, after which calls pass 0 to native code.
   */
  protected long mHandle;
  /**
   * Flips to true on the first disposeInner call, so nativeDestroy cannot run twice for this
   * wrapper.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreDictionary() {
  }

  public CoreDictionary(final CoreElementType keyType, final CoreElementType valueType) {
    // Neither argument may be null, since getValue is called on both; their int values pick the
    // native key and value types.
    mHandle = nativeCreate(keyType.getValue(), valueType.getValue());
  }

  public CoreElement at(final CoreElement key) {
    // The result is null when native code returns handle 0; otherwise it is a new CoreElement
    // wrapper.
    return CoreElement.createCoreElementFromHandle(nativeAt(getHandle(), (key != null ? key.getHandle() : 0)));
  }

  public boolean contains(final CoreElement key) {
    return nativeContains(getHandle(), (key != null ? key.getHandle() : 0));
  }

  public void insert(final CoreElement key, final CoreElement value) {
    nativeInsert(getHandle(), (key != null ? key.getHandle() : 0), (value != null ? value.getHandle() : 0));
  }

  public void replace(final CoreElement key, final CoreElement value) {
    nativeReplace(getHandle(), (key != null ? key.getHandle() : 0), (value != null ? value.getHandle() : 0));
  }

  public boolean remove(final CoreElement key) {
    return nativeRemove(getHandle(), (key != null ? key.getHandle() : 0));
  }

  public void removeAll() {
    nativeRemoveAll(getHandle());
  }

  public long getSize() {
    return nativeGetSize(getHandle());
  }

  public boolean isEmpty() {
    return nativeIsEmpty(getHandle());
  }

  public CoreArray getKeys() {
    return CoreArray.createFromHandle(nativeGetKeys(getHandle()));
  }

  public CoreElementType getKeyType() {
    return CoreElementType.fromValue(nativeGetKeyType(getHandle()));
  }

  public CoreElementType getValueType() {
    return CoreElementType.fromValue(nativeGetValueType(getHandle()));
  }

  @Override
  public java.lang.Long getInstanceId() {
    // Unlike CoreDevice, the id is not cached: every call asks native code, which returns a boxed
    // Long.
    return nativeGetInstanceId(getHandle());
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreDictionary createCoreDictionaryFromHandle(final long handle) {
    CoreDictionary result = null;
    if (handle != 0) {
      result = new CoreDictionary();
      result.mHandle = handle;
    }
    return result;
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
    // compareAndSet lets the native object be destroyed only once, even if dispose and the
    // finalizer race. Later calls do nothing.
    if (mDisposed.compareAndSet(false, true)) {
      // A handle of 0 skips destruction but still leaves the object marked disposed.
      if (mHandle != 0) {
        nativeDestroy(mHandle);
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions are logged and not rethrown, so super.finalize still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreDictionary.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public static native void nativeDestroy(long handle);
  private static native long nativeCreate(int keyType, int valueType);
  private static native long nativeAt(long handle, long key);
  private static native boolean nativeContains(long handle, long key);
  private static native void nativeInsert(long handle, long key, long value);
  private static native void nativeReplace(long handle, long key, long value);
  private static native boolean nativeRemove(long handle, long key);
  private static native void nativeRemoveAll(long handle);
  private static native long nativeGetSize(long handle);
  private static native boolean nativeIsEmpty(long handle);
  private static native long nativeGetKeys(long handle);
  private static native int nativeGetKeyType(long handle);
  private static native int nativeGetValueType(long handle);
  private static native java.lang.Long nativeGetInstanceId(long handle);
}
