/*
 * Reads the properties of a native image service description, such as its name, extent, scales,
 * pixel type and rendering rule list, through static native calls on the stored handle. Scalar
 * results are returned as they come. The pixel type arrives as an int and goes through
 * CorePixelType.fromValue, and child handles are wrapped by their classes' factories. The handle
 * is adopted by the static factory and released at most once through disposeInner from close,
 * dispose or finalize.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native arc gis image service info through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreArcGISImageServiceInfo implements Closeable {
  static {
    // Class initialization runs this before any native method here can be reached.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  /**
   * The first successful compareAndSet on this flag is the only path that reaches nativeDestroy.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreArcGISImageServiceInfo() {
  }

  /**
   * 0 yields null. A nonzero handle is adopted by the new wrapper, which destroys it on close or
   * finalization.
   */
  public static CoreArcGISImageServiceInfo createCoreArcGISImageServiceInfoFromHandle(long handle) {
    CoreArcGISImageServiceInfo result = null;
    if (handle != 0) {
      result = new CoreArcGISImageServiceInfo();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public String getAttribution() {
    return nativeGetAttribution(getHandle());
  }

  public String getCurrentVersion() {
    return nativeGetCurrentVersion(getHandle());
  }

  public CoreArray getFields() {
    return CoreArray.createFromHandle(nativeGetFields(getHandle()));
  }

  public CoreEnvelope getFullExtent() {
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetFullExtent(getHandle()));
  }

  public double getMaxScale() {
    return nativeGetMaxScale(getHandle());
  }

  public double getMinScale() {
    return nativeGetMinScale(getHandle());
  }

  public String getName() {
    return nativeGetName(getHandle());
  }

  /**
   * The native int code is mapped by CorePixelType.fromValue rather than returned raw.
   */
  public CorePixelType getPixelType() {
    return CorePixelType.fromValue(nativeGetPixelType(getHandle()));
  }

  public CoreArray getRenderingRuleInfos() {
    return CoreArray.createFromHandle(nativeGetRenderingRuleInfos(getHandle()));
  }

  public CoreSpatialReference getSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
  }

  public CoreLayerTimeInfo getTimeInfo() {
    return CoreLayerTimeInfo.createCoreLayerTimeInfoFromHandle(nativeGetTimeInfo(getHandle()));
  }

  public String getUrl() {
    return nativeGetUrl(getHandle());
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  /**
   * The flag is set before release, so repeat calls do nothing. A 0 handle skips nativeDestroy,
   * and zeroing mHandle afterwards keeps later getters from passing the freed address.
   */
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
      System.err.println("Error - exception thrown in finalizer of CoreArcGISImageServiceInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * The long-returning natives give handles that the getters above wrap; the int one gives the
   * pixel type code.
   */
  private static native String nativeGetAttribution(long handle);
  private static native String nativeGetCurrentVersion(long handle);
  private static native String nativeGetName(long handle);
  private static native String nativeGetUrl(long handle);
  private static native double nativeGetMaxScale(long handle);
  private static native double nativeGetMinScale(long handle);
  private static native int nativeGetPixelType(long handle);
  private static native long nativeGetFields(long handle);
  private static native long nativeGetFullExtent(long handle);
  private static native long nativeGetRenderingRuleInfos(long handle);
  private static native long nativeGetSpatialReference(long handle);
  private static native long nativeGetTimeInfo(long handle);
  private static native void nativeDestroy(long handle);
}
