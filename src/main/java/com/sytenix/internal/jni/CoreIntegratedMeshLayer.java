/*
 * Wraps a native integrated mesh layer as a CoreLayer subclass, built from an item, from a URI
 * string, or from an existing handle, and exposes altitude offset, altitude unit and URI through
 * native calls. It defines no dispose or finalizer of its own, so handle storage and disposal are
 * inherited from CoreLayer.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

public class CoreIntegratedMeshLayer extends CoreLayer {


  public CoreIntegratedMeshLayer() {
  }

  public CoreIntegratedMeshLayer(CoreItem item) {
    // A null item is sent as handle 0.
    mHandle = nativeCreate((item != null ? item.getHandle() : 0));
  }

  public CoreIntegratedMeshLayer(String uri) {
    mHandle = nativeCreate2(uri);
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreIntegratedMeshLayer createCoreIntegratedMeshLayerFromHandle(final long handle) {
    CoreIntegratedMeshLayer result = null;
    if (handle != 0) {
      result = new CoreIntegratedMeshLayer();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreIntegratedMeshLayer clone() {
    // The clone gets its own handle and lifetime; a zero native result gives null.
    return CoreIntegratedMeshLayer.createCoreIntegratedMeshLayerFromHandle(nativeClone(getHandle()));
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
    // Native code returns the URI as bytes, decoded here as UTF-8; null bytes give a null string
    // rather than an empty one.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  private static native long nativeCreate(long item);
  private static native long nativeCreate2(String uri);
  private static native long nativeClone(long handle);
  private static native double nativeGetAltitudeOffset(long handle);
  private static native void nativeSetAltitudeOffset(long handle, double altitudeOffset);
  private static native long nativeGetAltitudeUnit(long handle);
  private static native void nativeSetAltitudeUnit(long handle, long altitudeUnit);
  private static native byte[] nativeGetUri(long handle);
}
