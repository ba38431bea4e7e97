/*
 * Wraps one native unique-value entry: a description and a label tied to a symbol, a vector of
 * values, and alternate symbols. fromJSON and toJSON move it to and from JSON. clone asks the
 * native side for a copy that gets its own wrapper. String getters receive UTF-8 bytes from native
 * code and decode them, while setters pass Java strings directly. The instance id is read once and
 * then cached, and disposal destroys the handle at most once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * CoreInstanceId is served by a cached native id and CoreJSONSerializable by the native JSON
 * calls.
 */
public class CoreUniqueValue implements Closeable, CoreInstanceId, CoreJSONSerializable {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Filled lazily by getInstanceId; volatile, so a value stored by one thread is visible to
   * others.
   */
  private volatile Long mInstanceId;

  /**
   * Leaves mHandle zero until the handle factory fills it in.
   */
  public CoreUniqueValue() {
  }

  public CoreUniqueValue(String description, String label, CoreSymbol symbol, CoreVector vector, CoreArray array) {
    // A null symbol, vector or array is sent as handle zero; the two strings go through as Java
    // strings.
    mHandle = nativeCreate(description, label, (symbol != null ? symbol.getHandle() : 0), (vector != null ? vector.getHandle() : 0), (array != null ? array.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreUniqueValue createCoreUniqueValueFromHandle(final long handle) {
    CoreUniqueValue result = null;
    if (handle != 0) {
      result = new CoreUniqueValue();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    // The check and the store are not atomic, so two threads may both call nativeGetInstanceId,
    // and the last write wins. Once cached, the id is returned even after dispose has zeroed the
    // handle.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  @Override
  public String toJSON() {
    // Native code returns UTF-8 bytes; null bytes give a null string rather than an exception.
    byte[] bytes = nativeToJSON(getHandle());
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

  public static CoreUniqueValue fromJSON(String json) {
    // If the native parse returns zero, the factory turns that into a null result.
    return CoreUniqueValue.createCoreUniqueValueFromHandle(nativeFromJSON(json));
  }

  public CoreUniqueValue clone() {
    // Does not call Object.clone. The returned wrapper owns whatever handle nativeClone returns
    // and must be disposed on its own.
    return CoreUniqueValue.createCoreUniqueValueFromHandle(nativeClone(getHandle()));
  }

  public CoreVector getAlternateSymbols() {
    return CoreVector.createCoreVectorFromHandle(nativeGetAlternateSymbols(getHandle()));
  }

  public String getDescription() {
    byte[] bytes = nativeGetDescription(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setDescription(String description) {
    nativeSetDescription(getHandle(), description);
  }

  public long getHash() {
    return nativeGetHash(getHandle());
  }

  public String getLabel() {
    byte[] bytes = nativeGetLabel(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setLabel(String label) {
    nativeSetLabel(getHandle(), label);
  }

  public CoreSymbol getSymbol() {
    return CoreSymbol.createFromHandle(nativeGetSymbol(getHandle()));
  }

  public void setSymbol(CoreSymbol symbol) {
    // A null symbol is sent as handle zero.
    nativeSetSymbol(getHandle(), (symbol != null ? symbol.getHandle() : 0));
  }

  public CoreVector getValues() {
    return CoreVector.createCoreVectorFromHandle(nativeGetValues(getHandle()));
  }

  private static native long nativeCreate(String description, String label, long symbol, long vector, long array);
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
  private static native long nativeGetSymbol(long handle);
  private static native void nativeSetSymbol(long handle, long symbol);
  private static native long nativeGetValues(long handle);
  /**
   * Public and static, so code holding a raw handle can destroy it without a wrapper.
   */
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
      // Zero means the handle was never set or was already released, and nativeDestroy is skipped
      // then.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroing keeps getters called after disposal from using the released handle.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Exceptions are printed and swallowed, so super.finalize in the finally block still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreUniqueValue.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
