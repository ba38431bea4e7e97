/*
 * Wraps one native class-break object through the handle in mHandle: a constructor or the factory
 * obtains the handle, and every getter and setter passes it to a static native method. Strings
 * come back as UTF-8 byte arrays and are decoded here, and object arguments cross as their
 * handles, with null sent as 0. Results such as clone, fromJSON and getSymbol come back as
 * wrappers around new handles. The handle is destroyed once, by close, dispose or finalization,
 * after which mHandle is 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreClassBreak implements Closeable, CoreInstanceId, CoreJSONSerializable {

  static {
    // Runs once, when the class is initialized, so the environment is set up before any
    // constructor or static native method of this class is used.
    ArcGISEnvironment.initialize();
  }

  /**
   * Zero means there is no native object, either because none was assigned or because it was
   * destroyed; the factory writes this field directly on a fresh wrapper.
   */
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Null until the first getInstanceId call reads the id from the native side; volatile so other
   * threads see the cached value.
   */
  private volatile Long mInstanceId;

  public CoreClassBreak() {
  }

  public CoreClassBreak(String description, String label, double minValue, double maxValue, CoreSymbol symbol, CoreArray array) {
    // This wrapper owns the handle nativeCreate returns; a null symbol or array is sent as handle
    // 0.
    mHandle = nativeCreate(description, label, minValue, maxValue, (symbol != null ? symbol.getHandle() : 0), (array != null ? array.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreClassBreak createCoreClassBreakFromHandle(final long handle) {
    CoreClassBreak result = null;
    if (handle != 0) {
      result = new CoreClassBreak();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    // Only the first call reaches the native side; later calls return the cached value, even after
    // dispose has zeroed the handle.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  @Override
  public String toJSON() {
    byte[] bytes = nativeToJSON(getHandle());
    // A null byte array from the native side becomes a null string, not an empty one.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  @Override
  public CoreDictionary getUnknownJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }

  @Override
  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }

  public static CoreClassBreak fromJSON(String json) {
    // The parsed native object is wrapped by the factory, so a zero handle from nativeFromJSON
    // gives null.
    return CoreClassBreak.createCoreClassBreakFromHandle(nativeFromJSON(json));
  }

  public CoreClassBreak clone() {
    // The returned wrapper owns the handle nativeClone gives and must be disposed on its own.
    return CoreClassBreak.createCoreClassBreakFromHandle(nativeClone(getHandle()));
  }

  public CoreVector getAlternateSymbols() {
    return CoreVector.createCoreVectorFromHandle(nativeGetAlternateSymbols(getHandle()));
  }

  public String getDescription() {
    byte[] bytes = nativeGetDescription(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setDescription(String description) {
    // The string goes to the native side as a Java string; only the getters decode bytes.
    nativeSetDescription(getHandle(), description);
  }

  public long getHash() {
    // This class does not override hashCode, so Java collections do not use this value.
    return nativeGetHash(getHandle());
  }

  public String getLabel() {
    byte[] bytes = nativeGetLabel(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setLabel(String label) {
    nativeSetLabel(getHandle(), label);
  }

  public double getMaxValue() {
    return nativeGetMaxValue(getHandle());
  }

  public void setMaxValue(double maxValue) {
    nativeSetMaxValue(getHandle(), maxValue);
  }

  public double getMinValue() {
    return nativeGetMinValue(getHandle());
  }

  public void setMinValue(double minValue) {
    nativeSetMinValue(getHandle(), minValue);
  }

  public CoreSymbol getSymbol() {
    return CoreSymbol.createFromHandle(nativeGetSymbol(getHandle()));
  }

  public void setSymbol(CoreSymbol symbol) {
    // A null symbol is sent as handle 0.
    nativeSetSymbol(getHandle(), (symbol != null ? symbol.getHandle() : 0));
  }

  private static native long nativeCreate(String description, String label, double minValue, double maxValue, long symbol, long array);
  private static native long nativeGetInstanceId(long handle);
  private static native byte[] nativeToJSON(long handle);
  private static native long nativeGetUnknownJSON(long handle);
  private static native long nativeGetUnsupportedJSON(long handle);
  private static native long nativeFromJSON(String json);
  private static native long nativeClone(long handle);
  private static native long nativeGetAlternateSymbols(long handle);
  private static native byte[] nativeGetDescription(long handle);
  private static native void nativeSetDescription(long handle, String description);
  private static native long nativeGetHash(long handle);
  private static native byte[] nativeGetLabel(long handle);
  private static native void nativeSetLabel(long handle, String label);
  private static native double nativeGetMaxValue(long handle);
  private static native void nativeSetMaxValue(long handle, double maxValue);
  private static native double nativeGetMinValue(long handle);
  private static native void nativeSetMinValue(long handle, double minValue);
  private static native long nativeGetSymbol(long handle);
  private static native void nativeSetSymbol(long handle, long symbol);
  public static native void nativeDestroy(long handle);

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
    // finalizer race.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Set to 0 even when it already was, so any later accessor passes 0 to the native side.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions are printed to standard error instead of propagating, and super.finalize runs in
    // the finally block either way.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreClassBreak.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
