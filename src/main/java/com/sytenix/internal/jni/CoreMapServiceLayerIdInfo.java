/*
 * Reads the properties of a map-service sublayer from a native object, through the handle
 * inherited from CoreIdInfo. These are visibility, the scale range, the parent id, the sublayer
 * type and the child ids. Enum and array results are rebuilt from native ints and handles by their
 * own factories. Releasing the native object is left to the base class; this class only records
 * its own disposed flag before handing off.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native map service layer id info through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreMapServiceLayerIdInfo extends CoreIdInfo {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreMapServiceLayerIdInfo() {
  }

  /**
   * A zero handle gives null instead of a wrapper.
   */
  public static CoreMapServiceLayerIdInfo createCoreMapServiceLayerIdInfoFromHandle(long handle) {
    CoreMapServiceLayerIdInfo result = null;
    if (handle != 0) {
      result = new CoreMapServiceLayerIdInfo();
      result.mHandle = handle;
    }
    return result;
  }

  public boolean getDefaultVisibility() {
    return nativeGetDefaultVisibility(getHandle());
  }

  public double getMaxScale() {
    return nativeGetMaxScale(getHandle());
  }

  public double getMinScale() {
    return nativeGetMinScale(getHandle());
  }

  public long getParentLayerId() {
    return nativeGetParentLayerId(getHandle());
  }

  public CoreArcGISMapServiceSublayerType getServiceType() {
    // The native int is mapped back to an enum constant by fromValue.
    return CoreArcGISMapServiceSublayerType.fromValue(nativeGetServiceType(getHandle()));
  }

  public CoreArray getSublayerIds() {
    // The native handle of the id list is wrapped by CoreArray's factory.
    return CoreArray.createFromHandle(nativeGetSublayerIds(getHandle()));
  }

  /**
   * Marks this layer as disposed first, then lets the base class release the handle.
   */
  public void dispose() {
    disposeInner();
    super.dispose();
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreMapServiceLayerIdInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native boolean nativeGetDefaultVisibility(long handle);
  private static native double nativeGetMaxScale(long handle);
  private static native double nativeGetMinScale(long handle);
  private static native int nativeGetServiceType(long handle);
  private static native long nativeGetParentLayerId(long handle);
  private static native long nativeGetSublayerIds(long handle);
}
