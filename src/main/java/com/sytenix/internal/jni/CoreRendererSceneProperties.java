/*
 * Wraps the native scene properties of a renderer. These are either an extrusion expression with a
 * mode, or heading, pitch and roll expressions, and each can be read and set afterwards. Modes
 * cross as int codes, and expressions go in as strings and come back as UTF-8 bytes. An instance
 * id is fetched from native once and cached, and the handle is destroyed once through close,
 * dispose or finalization.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRendererSceneProperties implements Closeable, CoreInstanceId {

  static {
    // Runs on first class initialization, before any native method of the class can be called.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Null until getInstanceId first reads it; volatile, so a value cached by one thread is seen by
   * other threads.
   */
  private volatile Long mInstanceId;

  public CoreRendererSceneProperties() {
  }

  public CoreRendererSceneProperties(String extrusionExpression, CoreExtrusionMode extrusionMode) {
    // extrusionMode.getValue() runs before the native call, so a null mode throws
    // NullPointerException and no native object is created.
    mHandle = nativeCreate(extrusionExpression, extrusionMode.getValue());
  }

  public CoreRendererSceneProperties(String headingExpression, String pitchExpression, String rollExpression) {
    mHandle = nativeCreate2(headingExpression, pitchExpression, rollExpression);
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreRendererSceneProperties createCoreRendererScenePropertiesFromHandle(final long handle) {
    CoreRendererSceneProperties result = null;
    if (handle != 0) {
      result = new CoreRendererSceneProperties();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    // Two threads arriving before a value is cached may each query native; the later write is the
    // one kept.
    if (mInstanceId == null) {
      // If first called after dispose, this queries handle 0 and caches whatever native returns
      // for it.
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public void getValue() {
    nativeGetValue(getHandle());
  }

  public String getExtrusionExpression() {
    // A null byte array from native gives null rather than an empty string.
    byte[] bytes = nativeGetExtrusionExpression(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setExtrusionExpression(String extrusionExpression) {
    nativeSetExtrusionExpression(getHandle(), extrusionExpression);
  }

  public CoreExtrusionMode getExtrusionMode() {
    // CoreExtrusionMode.fromValue maps the stored int code back to an enum constant.
    return CoreExtrusionMode.fromValue(nativeGetExtrusionMode(getHandle()));
  }

  public void setExtrusionMode(CoreExtrusionMode extrusionMode) {
    // As in the constructor, a null mode throws before native is reached.
    nativeSetExtrusionMode(getHandle(), extrusionMode.getValue());
  }

  public String getHeadingExpression() {
    byte[] bytes = nativeGetHeadingExpression(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setHeadingExpression(String headingExpression) {
    nativeSetHeadingExpression(getHandle(), headingExpression);
  }

  public String getPitchExpression() {
    byte[] bytes = nativeGetPitchExpression(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setPitchExpression(String pitchExpression) {
    nativeSetPitchExpression(getHandle(), pitchExpression);
  }

  public String getRollExpression() {
    byte[] bytes = nativeGetRollExpression(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setRollExpression(String rollExpression) {
    nativeSetRollExpression(getHandle(), rollExpression);
  }

  private static native long nativeCreate(String extrusionExpression, int extrusionMode);
  private static native long nativeCreate2(String headingExpression, String pitchExpression, String rollExpression);
  private static native long nativeGetInstanceId(long handle);
  private static native void nativeGetValue(long handle);
  private static native byte[] nativeGetExtrusionExpression(long handle);
  private static native void nativeSetExtrusionExpression(long handle, String extrusionExpression);
  private static native int nativeGetExtrusionMode(long handle);
  private static native void nativeSetExtrusionMode(long handle, int extrusionMode);
  private static native byte[] nativeGetHeadingExpression(long handle);
  private static native void nativeSetHeadingExpression(long handle, String headingExpression);
  private static native byte[] nativeGetPitchExpression(long handle);
  private static native void nativeSetPitchExpression(long handle, String pitchExpression);
  private static native byte[] nativeGetRollExpression(long handle);
  private static native void nativeSetRollExpression(long handle, String rollExpression);
  /**
   * Public, unlike the other natives here, so code outside this class can destroy a handle
   * directly.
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
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroing the handle makes later calls pass 0 rather than the destroyed handle.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Shares the once-only flag with dispose, so finalizing an instance that is already closed
      // does nothing native.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreRendererSceneProperties.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
