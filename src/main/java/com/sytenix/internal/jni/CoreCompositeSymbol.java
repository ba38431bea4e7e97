/*
 * Symbol wrapper built from a vector of symbols or adopted from a raw handle; clone and getSymbols
 * each wrap a handle returned by a fresh native call.
 */
package com.sytenix.internal.jni;

public class CoreCompositeSymbol extends CoreSymbol {


  public CoreCompositeSymbol() {
  }

  public CoreCompositeSymbol(CoreVector vector) {
    // A null vector is sent to the native side as handle 0.
    mHandle = nativeCreate((vector != null ? vector.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreCompositeSymbol createCoreCompositeSymbolFromHandle(final long handle) {
    CoreCompositeSymbol result = null;
    if (handle != 0) {
      result = new CoreCompositeSymbol();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreCompositeSymbol clone() {
    // Returns a new wrapper around the handle nativeClone gives back, or null if that handle is 0.
    return CoreCompositeSymbol.createCoreCompositeSymbolFromHandle(nativeClone(getHandle()));
  }

  public CoreVector getSymbols() {
    return CoreVector.createCoreVectorFromHandle(nativeGetSymbols(getHandle()));
  }

  private static native long nativeCreate(long vector);
  private static native long nativeClone(long handle);
  private static native long nativeGetSymbols(long handle);
}
