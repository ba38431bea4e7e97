/*
 * Holds a mutable native field description. Each property (name, alias, domain name, type, length,
 * editable and nullable) has a getter and a setter that go straight to the native object, and no
 * Java-side copy is kept. A description starts from a name and a CoreFieldType through the
 * two-argument constructor, or it wraps an existing handle. The native object is destroyed at most
 * once when the wrapper is disposed or finalized.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native field description through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreFieldDescription implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreFieldDescription() {
  }

  public CoreFieldDescription(String arg0, CoreFieldType fieldType) {
    // arg0 is passed as given; fieldType must be non-null because its int value is taken with
    // getValue.
    mHandle = nativeCreateWithArg0FieldType(arg0, fieldType.getValue());
  }

  public static CoreFieldDescription createCoreFieldDescriptionFromHandle(long handle) {
    CoreFieldDescription result = null;
    if (handle != 0) {
      result = new CoreFieldDescription();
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

  public String getDomainName() {
    return nativeGetDomainName(getHandle());
  }

  public boolean getEditable() {
    return nativeGetEditable(getHandle());
  }

  public CoreFieldType getFieldType() {
    // The stored native int is mapped back through CoreFieldType.fromValue, the reverse of what
    // setFieldType sends.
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

  public void setAlias(String value) {
    // Setters write through at once, so a getter called afterwards reads the value from native
    // code rather than from a Java field.
    nativeSetAlias(getHandle(), value);
  }

  public void setDomainName(String value) {
    nativeSetDomainName(getHandle(), value);
  }

  public void setEditable(boolean value) {
    nativeSetEditable(getHandle(), value);
  }

  public void setFieldType(CoreFieldType fieldType) {
    // A null fieldType throws NullPointerException here, before the native call.
    nativeSetFieldType(getHandle(), fieldType.getValue());
  }

  public void setLength(int value) {
    nativeSetLength(getHandle(), value);
  }

  public void setName(String value) {
    nativeSetName(getHandle(), value);
  }

  public void setNullable(boolean value) {
    nativeSetNullable(getHandle(), value);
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
      // Destroy runs only for a nonzero handle, so a description made by the bare constructor and
      // never given a handle is skipped.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Any exception from disposal is logged to standard error and swallowed, and super.finalize
    // still runs in the finally block.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreFieldDescription.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetAlias(long handle);
  private static native String nativeGetDomainName(long handle);
  private static native String nativeGetName(long handle);
  private static native boolean nativeGetEditable(long handle);
  private static native boolean nativeGetNullable(long handle);
  private static native int nativeGetFieldType(long handle);
  private static native int nativeGetLength(long handle);
  private static native long nativeCreateWithArg0FieldType(String arg0, int fieldType);
  private static native void nativeDestroy(long handle);
  private static native void nativeSetAlias(long handle, String value);
  private static native void nativeSetDomainName(long handle, String value);
  private static native void nativeSetEditable(long handle, boolean value);
  private static native void nativeSetFieldType(long handle, int fieldType);
  private static native void nativeSetLength(long handle, int value);
  private static native void nativeSetName(long handle, String value);
  private static native void nativeSetNullable(long handle, boolean value);
}
