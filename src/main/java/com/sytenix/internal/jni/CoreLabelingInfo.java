/*
 * Gives read-only access to a native labeling-info object: label expression, placement, scale
 * range, text symbol, coded-value flag and where clause. No setters exist, so each value is
 * whatever the native object behind the handle holds. Strings arrive as UTF-8 bytes, placement as
 * an int code, and the symbol as a handle wrapped through the CoreTextSymbol factory. The handle
 * is destroyed at most once, on dispose, close or finalization.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLabelingInfo implements Closeable, CoreInstanceId {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Filled on the first getInstanceId call and then reused. It is volatile so other threads see
   * the stored id.
   */
  private volatile Long mInstanceId;

  public CoreLabelingInfo() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreLabelingInfo createCoreLabelingInfoFromHandle(final long handle) {
    CoreLabelingInfo result = null;
    if (handle != 0) {
      result = new CoreLabelingInfo();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public String getLabelExpression() {
    // A null byte array from native code gives null, not an empty string.
    byte[] bytes = nativeGetLabelExpression(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public CoreLabelingPlacement getLabelPlacement() {
    // fromValue turns the native int code into the placement enum.
    return CoreLabelingPlacement.fromValue(nativeGetLabelPlacement(getHandle()));
  }

  /**
   * Both scale bounds are passed through as doubles. This class does not check their order.
   */
  public double getMaxScale() {
    return nativeGetMaxScale(getHandle());
  }

  public double getMinScale() {
    return nativeGetMinScale(getHandle());
  }

  public CoreTextSymbol getSymbol() {
    // No symbol is cached. Each call asks native code and wraps the handle it returns through the
    // CoreTextSymbol factory.
    return CoreTextSymbol.createCoreTextSymbolFromHandle(nativeGetSymbol(getHandle()));
  }

  public boolean getUseCodedValues() {
    return nativeGetUseCodedValues(getHandle());
  }

  public String getWhere() {
    // Decoded from UTF-8 the same way as the label expression.
    byte[] bytes = nativeGetWhere(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  private static native long nativeGetInstanceId(long handle);
  private static native byte[] nativeGetLabelExpression(long handle);
  private static native int nativeGetLabelPlacement(long handle);
  private static native double nativeGetMaxScale(long handle);
  private static native double nativeGetMinScale(long handle);
  private static native long nativeGetSymbol(long handle);
  private static native boolean nativeGetUseCodedValues(long handle);
  private static native byte[] nativeGetWhere(long handle);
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
      // After this, getHandle returns zero.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLabelingInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
