/*
 * Wraps a native popup field handle and forwards reads and writes of its field name, label,
 * tooltip, visibility, editability, string option and format to native code. Text is returned as
 * UTF-8 byte arrays and decoded here. The string option crosses as an int through
 * CorePopupStringFieldOption. The format is passed as the handle of a CorePopupFieldFormat
 * wrapper. Getters that return objects hand back new wrappers that the caller owns, and disposal
 * destroys the native object once and then zeroes the handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePopupField implements Closeable, CoreInstanceId {

  static {
    // Runs at class initialization, before any native method here can be invoked.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private volatile Long mInstanceId;

  public CorePopupField() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CorePopupField createCorePopupFieldFromHandle(final long handle) {
    CorePopupField result = null;
    if (handle != 0) {
      result = new CorePopupField();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    // On the first call the id is fetched from native code and stored; later calls skip the native
    // call.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public String getFieldName() {
    // A null array stays null; otherwise the bytes are decoded as UTF-8. getLabel and getTooltip
    // decode the same way.
    byte[] bytes = nativeGetFieldName(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setFieldName(String fieldName) {
    nativeSetFieldName(getHandle(), fieldName);
  }

  public CorePopupFieldFormat getFormat() {
    // Wraps the returned handle in a new CorePopupFieldFormat, or returns null when the handle is
    // 0.
    return CorePopupFieldFormat.createCorePopupFieldFormatFromHandle(nativeGetFormat(getHandle()));
  }

  public void setFormat(CorePopupFieldFormat format) {
    // A null format is sent as handle 0. The passed wrapper is not disposed here and keeps its own
    // handle.
    nativeSetFormat(getHandle(), (format != null ? format.getHandle() : 0));
  }

  public boolean isEditable() {
    return nativeIsEditable(getHandle());
  }

  public void setEditable(boolean editable) {
    nativeSetEditable(getHandle(), editable);
  }

  public boolean isVisible() {
    return nativeIsVisible(getHandle());
  }

  public void setVisible(boolean visible) {
    nativeSetVisible(getHandle(), visible);
  }

  public String getLabel() {
    byte[] bytes = nativeGetLabel(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setLabel(String label) {
    nativeSetLabel(getHandle(), label);
  }

  public CorePopupStringFieldOption getStringFieldOption() {
    // The int from native code is mapped back to an enum constant by fromValue.
    return CorePopupStringFieldOption.fromValue(nativeGetStringFieldOption(getHandle()));
  }

  public void setStringFieldOption(CorePopupStringFieldOption stringFieldOption) {
    // stringFieldOption must not be null, since getValue() is called on it before the native call.
    nativeSetStringFieldOption(getHandle(), stringFieldOption.getValue());
  }

  public String getTooltip() {
    byte[] bytes = nativeGetTooltip(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setTooltip(String tooltip) {
    nativeSetTooltip(getHandle(), tooltip);
  }

  private static native long nativeGetInstanceId(long handle);
  private static native byte[] nativeGetFieldName(long handle);
  private static native void nativeSetFieldName(long handle, String fieldName);
  private static native long nativeGetFormat(long handle);
  private static native void nativeSetFormat(long handle, long format);
  private static native boolean nativeIsEditable(long handle);
  private static native void nativeSetEditable(long handle, boolean editable);
  private static native boolean nativeIsVisible(long handle);
  private static native void nativeSetVisible(long handle, boolean visible);
  private static native byte[] nativeGetLabel(long handle);
  private static native void nativeSetLabel(long handle, String label);
  private static native int nativeGetStringFieldOption(long handle);
  private static native void nativeSetStringFieldOption(long handle, int stringFieldOption);
  private static native byte[] nativeGetTooltip(long handle);
  private static native void nativeSetTooltip(long handle, String tooltip);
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
      // Skips the destroy call when the handle was never set.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // After disposal getHandle returns 0, and later accessors pass that 0 to native code.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions are printed to standard error instead of propagating, and super.finalize runs in
    // the finally block.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CorePopupField.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
