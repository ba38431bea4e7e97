/*
 * Wraps a native point cloud layer behind a long handle. The layer is created from an item, from a
 * URI string, or by adopting an existing handle, and each property call passes getHandle() to a
 * static native method. Object results come back as handles and are wrapped by the matching
 * FromHandle factory.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

public class CorePointCloudLayer extends CoreLayer {


  /**
   * Runs no native create; createCorePointCloudLayerFromHandle assigns mHandle afterwards.
   */
  public CorePointCloudLayer() {
  }

  public CorePointCloudLayer(CoreItem item) {
    mHandle = nativeCreate((item != null ? item.getHandle() : 0));
  }

  public CorePointCloudLayer(String uri) {
    // The URI goes down as a Java String, while getUri receives raw bytes back.
    mHandle = nativeCreate2(uri);
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CorePointCloudLayer createCorePointCloudLayerFromHandle(final long handle) {
    CorePointCloudLayer result = null;
    if (handle != 0) {
      result = new CorePointCloudLayer();
      result.mHandle = handle;
    }
    return result;
  }

  public CorePointCloudLayer clone() {
    // The native copy gets its own wrapper, and a zero handle from nativeClone becomes null.
    return CorePointCloudLayer.createCorePointCloudLayerFromHandle(nativeClone(getHandle()));
  }

  public double getAltitudeOffset() {
    return nativeGetAltitudeOffset(getHandle());
  }

  public void setAltitudeOffset(double altitudeOffset) {
    nativeSetAltitudeOffset(getHandle(), altitudeOffset);
  }

  public CoreLinearUnit getAltitudeUnit() {
    return CoreLinearUnit.createCoreLinearUnitFromHandle(nativeGetAltitudeUnit(getHandle()));
  }

  public void setAltitudeUnit(CoreLinearUnit altitudeUnit) {
    nativeSetAltitudeUnit(getHandle(), (altitudeUnit != null ? altitudeUnit.getHandle() : 0));
  }

  public String getUri() {
    byte[] bytes = nativeGetUri(getHandle());
    // The URI arrives as bytes and is decoded here as UTF-8; a null array gives a null string, not
    // an empty one.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setUri(String uri) {
    nativeSetUri(getHandle(), uri);
  }

  private static native long nativeCreate(long item);
  private static native long nativeCreate2(String uri);
  private static native long nativeClone(long handle);
  private static native double nativeGetAltitudeOffset(long handle);
  private static native void nativeSetAltitudeOffset(long handle, double altitudeOffset);
  private static native long nativeGetAltitudeUnit(long handle);
  private static native void nativeSetAltitudeUnit(long handle, long altitudeUnit);
  private static native byte[] nativeGetUri(long handle);
  private static native void nativeSetUri(long handle, String uri);
}
