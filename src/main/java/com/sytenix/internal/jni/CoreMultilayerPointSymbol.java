/*
 * Wraps a native multilayer point symbol behind a long handle and adds angle, angle alignment and
 * size to what the multilayer base offers. Each accessor passes the handle from getHandle to a
 * static native method, so the Java object keeps no symbol state of its own.
 */
package com.sytenix.internal.jni;

public class CoreMultilayerPointSymbol extends CoreMultilayerSymbol {


  /**
   * Creates no native object; the FromHandle factory fills in mHandle right after construction.
   */
  public CoreMultilayerPointSymbol() {
  }

  public CoreMultilayerPointSymbol(CoreVector vector, CoreSymbolReferenceProperties symbolReferenceProperties) {
    // A null vector or reference-properties argument is sent to native code as a zero handle.
    mHandle = nativeCreate((vector != null ? vector.getHandle() : 0), (symbolReferenceProperties != null ? symbolReferenceProperties.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreMultilayerPointSymbol createCoreMultilayerPointSymbolFromHandle(final long handle) {
    CoreMultilayerPointSymbol result = null;
    if (handle != 0) {
      result = new CoreMultilayerPointSymbol();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreMultilayerPointSymbol clone() {
    // Covariant override: a zero handle from nativeClone comes back as null, otherwise as a new
    // point-symbol wrapper around the copy.
    return CoreMultilayerPointSymbol.createCoreMultilayerPointSymbolFromHandle(nativeClone(getHandle()));
  }

  public float getAngle() {
    return nativeGetAngle(getHandle());
  }

  public void setAngle(float angle) {
    nativeSetAngle(getHandle(), angle);
  }

  public CoreSymbolAngleAlignment getAngleAlignment() {
    return CoreSymbolAngleAlignment.fromValue(nativeGetAngleAlignment(getHandle()));
  }

  public void setAngleAlignment(CoreSymbolAngleAlignment angleAlignment) {
    // A null alignment throws NullPointerException at getValue, before any native call is made.
    nativeSetAngleAlignment(getHandle(), angleAlignment.getValue());
  }

  public float getSize() {
    return nativeGetSize(getHandle());
  }

  public void setSize(float size) {
    nativeSetSize(getHandle(), size);
  }

  private static native long nativeCreate(long vector, long symbolReferenceProperties);
  private static native long nativeClone(long handle);
  private static native float nativeGetAngle(long handle);
  private static native void nativeSetAngle(long handle, float angle);
  private static native int nativeGetAngleAlignment(long handle);
  private static native void nativeSetAngleAlignment(long handle, int angleAlignment);
  private static native float nativeGetSize(long handle);
  private static native void nativeSetSize(long handle, float size);
}
