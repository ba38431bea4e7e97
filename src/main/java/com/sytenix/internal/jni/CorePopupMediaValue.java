/*
 * Wraps a native media value handle. Its link URL, source URL, normalize field name and tooltip
 * field name can be read and written, while data, labels and field names can only be read. Strings
 * come back as UTF-8 bytes decoded here. Collections come back as handles wrapped in new CoreArray
 * or CoreVector objects that the caller owns. Release follows the same once-only dispose pattern
 * as the sibling wrappers.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePopupMediaValue implements Closeable, CoreInstanceId {

  static {
    // Runs at class initialization, before any native method here can be invoked.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private volatile Long mInstanceId;

  public CorePopupMediaValue() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CorePopupMediaValue createCorePopupMediaValueFromHandle(final long handle) {
    CorePopupMediaValue result = null;
    if (handle != 0) {
      result = new CorePopupMediaValue();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    // Only the first call reaches native code; the id is then kept in the volatile field.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public CoreArray getData() {
    // Each call wraps the returned handle in a new CoreArray, or returns null for handle 0. This
    // class offers no setter for data, labels or field names.
    return CoreArray.createCoreArrayFromHandle(nativeGetData(getHandle()));
  }

  public CoreVector getFieldNames() {
    // Returns a CoreVector, unlike getData and getLabels, which return CoreArray; handle 0 gives
    // null.
    return CoreVector.createCoreVectorFromHandle(nativeGetFieldNames(getHandle()));
  }

  public CoreArray getLabels() {
    return CoreArray.createCoreArrayFromHandle(nativeGetLabels(getHandle()));
  }

  public String getLinkURL() {
    // A null array stays null; otherwise the bytes are decoded as UTF-8. The other string getters
    // here decode the same way.
    byte[] bytes = nativeGetLinkURL(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setLinkURL(String linkURL) {
    // The URL is handed to native code as is; no parsing or validation happens on the Java side.
    nativeSetLinkURL(getHandle(), linkURL);
  }

  public String getNormalizeFieldName() {
    byte[] bytes = nativeGetNormalizeFieldName(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setNormalizeFieldName(String normalizeFieldName) {
    nativeSetNormalizeFieldName(getHandle(), normalizeFieldName);
  }

  public String getSourceURL() {
    byte[] bytes = nativeGetSourceURL(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setSourceURL(String sourceURL) {
    nativeSetSourceURL(getHandle(), sourceURL);
  }

  public String getTooltipFieldName() {
    byte[] bytes = nativeGetTooltipFieldName(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setTooltipFieldName(String tooltipFieldName) {
    nativeSetTooltipFieldName(getHandle(), tooltipFieldName);
  }

  private static native long nativeGetInstanceId(long handle);
  private static native long nativeGetData(long handle);
  private static native long nativeGetFieldNames(long handle);
  private static native long nativeGetLabels(long handle);
  private static native byte[] nativeGetLinkURL(long handle);
  private static native void nativeSetLinkURL(long handle, String linkURL);
  private static native byte[] nativeGetNormalizeFieldName(long handle);
  private static native void nativeSetNormalizeFieldName(long handle, String normalizeFieldName);
  private static native byte[] nativeGetSourceURL(long handle);
  private static native void nativeSetSourceURL(long handle, String sourceURL);
  private static native byte[] nativeGetTooltipFieldName(long handle);
  private static native void nativeSetTooltipFieldName(long handle, String tooltipFieldName);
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
      // Skips the destroy call for a handle that is already 0.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroing the handle makes every later accessor pass 0 to native code.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions during disposal are printed to standard error rather than thrown, and
    // super.finalize runs in the finally block.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CorePopupMediaValue.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
