/*
 * Wraps native fence parameters and serves as the base of a small family of types.
 * createFromHandle asks native code for the object's type and builds the matching Java subclass,
 * so one handle can come back as graphics overlay, graphic or feature fence parameters.
 * createFromGeoElement creates new native parameters from an element and a buffer distance and
 * sends the result through the same dispatch. Buffer distance and object type are read straight
 * from native code on each call.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native fence parameters through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreFenceParameters implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreFenceParameters() {
  }

  public static CoreFenceParameters createCoreFenceParametersFromHandle(long handle) {
    CoreFenceParameters result = null;
    if (handle != 0) {
      result = new CoreFenceParameters();
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * For example, a handle whose native type is FEATUREFENCEPARAMETERS returns a
   * CoreFeatureFenceParameters. A type not listed in the switch falls back to a plain
   * CoreFenceParameters, and a zero handle returns null without any native call.
   */
  public static CoreFenceParameters createFromHandle(long handle) {
    CoreFenceParameters result = null;
    if (handle != 0) {
      // The type is read from the raw handle because no wrapper exists yet to ask.
      CoreFenceParametersType type = CoreFenceParametersType.fromValue(nativeGetObjectType(handle));
      switch (type) {
        case GRAPHICSOVERLAYFENCEPARAMETERS:
          result = CoreGraphicsOverlayFenceParameters.createCoreGraphicsOverlayFenceParametersFromHandle(handle);
          break;
        case GRAPHICFENCEPARAMETERS:
          result = CoreGraphicFenceParameters.createCoreGraphicFenceParametersFromHandle(handle);
          break;
        case FEATUREFENCEPARAMETERS:
          result = CoreFeatureFenceParameters.createCoreFeatureFenceParametersFromHandle(handle);
          break;
        default:
          result = CoreFenceParameters.createCoreFenceParametersFromHandle(handle);
          break;
      }
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public double getBufferDistance() {
    return nativeGetBufferDistance(getHandle());
  }

  public CoreFenceParametersType getObjectType() {
    return CoreFenceParametersType.fromValue(nativeGetObjectType(getHandle()));
  }

  public static CoreFenceParameters createFromGeoElement(CoreElement element, double bufferDistance) {
    // A null element is sent to native code as a zero handle, and the returned handle goes through
    // the same type dispatch.
    return CoreFenceParameters.createFromHandle(nativeCreateFromGeoElement((element != null ? element.getHandle() : 0), bufferDistance));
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
      System.err.println("Error - exception thrown in finalizer of CoreFenceParameters.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native double nativeGetBufferDistance(long handle);
  private static native int nativeGetObjectType(long handle);
  private static native long nativeCreateFromGeoElement(long element, double bufferDistance);
  private static native void nativeDestroy(long handle);
}
