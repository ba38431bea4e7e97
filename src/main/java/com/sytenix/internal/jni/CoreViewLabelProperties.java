/*
 * Holds a native pair of labeling flags, one for label animation and one for labeling as a whole,
 * behind a Java wrapper. The two-flag constructor creates the native object with both values. Each
 * getter and setter reads or writes the native object directly, with no Java-side copy that could
 * go stale. Disposal destroys the native object once and zeroes the handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreViewLabelProperties implements Closeable, CoreInstanceId {

  static {
    // Executed when the class initializes, before any native create or getter call in this class.
    ArcGISEnvironment.initialize();
  }

  /**
   * 0 until a constructor or the handle factory sets it, and 0 again after disposal.
   */
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private volatile Long mInstanceId;

  public CoreViewLabelProperties() {
  }

  public CoreViewLabelProperties(boolean isAnimationEnabled, boolean isLabelingEnabled) {
    // The two arguments go to native code in their declared order: animation first, then labeling.
    mHandle = nativeCreate(isAnimationEnabled, isLabelingEnabled);
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreViewLabelProperties createCoreViewLabelPropertiesFromHandle(final long handle) {
    CoreViewLabelProperties result = null;
    if (handle != 0) {
      result = new CoreViewLabelProperties();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    if (mInstanceId == null) {
      // Looked up once from native code and then reused from the volatile field.
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public boolean isAnimationEnabled() {
    return nativeIsAnimationEnabled(getHandle());
  }

  public void setAnimationEnabled(boolean animationEnabled) {
    // Written straight to the native object; nothing is stored on the Java side.
    nativeSetAnimationEnabled(getHandle(), animationEnabled);
  }

  public boolean isLabelingEnabled() {
    return nativeIsLabelingEnabled(getHandle());
  }

  public void setLabelingEnabled(boolean labelingEnabled) {
    nativeSetLabelingEnabled(getHandle(), labelingEnabled);
  }

  private static native long nativeCreate(boolean isAnimationEnabled, boolean isLabelingEnabled);
  private static native long nativeGetInstanceId(long handle);
  private static native boolean nativeIsAnimationEnabled(long handle);
  private static native void nativeSetAnimationEnabled(long handle, boolean animationEnabled);
  private static native boolean nativeIsLabelingEnabled(long handle);
  private static native void nativeSetLabelingEnabled(long handle, boolean labelingEnabled);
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
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreViewLabelProperties.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
