/*
 * Describes a native field for Java callers. Its name, alias, type, length, domain and the
 * editable and nullable flags are read from native code on each call. A field can be built from
 * seven values, parsed from JSON through fromJSON, or wrapped from an existing handle, and toJSON
 * serializes it back. The type is converted between CoreFieldType and a native int in both
 * directions.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native field through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreField implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreField() {
  }

  public CoreField(CoreFieldType fieldType, String arg1, String arg2, int arg3, CoreDomain domain, boolean arg5, boolean arg6) {
    // fieldType must not be null, since getValue is called on it, while a null domain is sent as a
    // zero handle. arg1 to arg6 are passed through unchanged.
    mHandle = nativeCreateWithFieldTypeArg1Arg2Arg3DomainArg5Arg6(fieldType.getValue(), arg1, arg2, arg3, (domain != null ? domain.getHandle() : 0), arg5, arg6);
  }

  public static CoreField createCoreFieldFromHandle(long handle) {
    CoreField result = null;
    if (handle != 0) {
      result = new CoreField();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public String getAlias() {
    return nativeGetAlias(getHandle());
  }

  public CoreDomain getDomain() {
    return CoreDomain.createFromHandle(nativeGetDomain(getHandle()));
  }

  public boolean getEditable() {
    return nativeGetEditable(getHandle());
  }

  public CoreFieldType getFieldType() {
    return CoreFieldType.fromValue(nativeGetFieldType(getHandle()));
  }

  public int getLength() {
    return nativeGetLength(getHandle());
  }

  public String getName() {
    return nativeGetName(getHandle());
  }

  public boolean getNullable() {
    return nativeGetNullable(getHandle());
  }

  public String toJSON() {
    // The JSON text is produced by native code from the current native field.
    return nativeToJSON(getHandle());
  }

  public static CoreField fromJSON(String json) {
    // A zero handle from the native parse gives null, so callers must check the result.
    return CoreField.createCoreFieldFromHandle(nativeFromJSON(json));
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
      // The zero test skips the destroy call for a field built by the bare constructor, whose
      // handle was never set.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreField.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetAlias(long handle);
  private static native String nativeGetName(long handle);
  private static native String nativeToJSON(long handle);
  private static native boolean nativeGetEditable(long handle);
  private static native boolean nativeGetNullable(long handle);
  private static native int nativeGetFieldType(long handle);
  private static native int nativeGetLength(long handle);
  private static native long nativeCreateWithFieldTypeArg1Arg2Arg3DomainArg5Arg6(int fieldType, String arg1, String arg2, int arg3, long domain, boolean arg5, boolean arg6);
  private static native long nativeFromJSON(String json);
  private static native long nativeGetDomain(long handle);
  private static native void nativeDestroy(long handle);
}
