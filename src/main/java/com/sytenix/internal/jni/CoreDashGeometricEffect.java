/*
 * Wraps a native dash geometric effect built from a CoreVector dash template, which can be read
 * back as a new vector wrapper. The mHandle field it fills is inherited from CoreGeometricEffect.
 */
package com.sytenix.internal.jni;

public class CoreDashGeometricEffect extends CoreGeometricEffect {


  /**
   * Sets no handle; createCoreDashGeometricEffectFromHandle assigns one right after construction.
   */
  public CoreDashGeometricEffect() {
  }

  public CoreDashGeometricEffect(CoreVector vector) {
    // A null vector is sent to native creation as handle 0.
    mHandle = nativeCreate((vector != null ? vector.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreDashGeometricEffect createCoreDashGeometricEffectFromHandle(final long handle) {
    CoreDashGeometricEffect result = null;
    if (handle != 0) {
      result = new CoreDashGeometricEffect();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreDashGeometricEffect clone() {
    // Returns a new wrapper over a separate native handle, or null if native cloning yields 0.
    return CoreDashGeometricEffect.createCoreDashGeometricEffectFromHandle(nativeClone(getHandle()));
  }

  public CoreVector getDashTemplate() {
    return CoreVector.createCoreVectorFromHandle(nativeGetDashTemplate(getHandle()));
  }

  private static native long nativeCreate(long vector);
  private static native long nativeClone(long handle);
  private static native long nativeGetDashTemplate(long handle);
}
