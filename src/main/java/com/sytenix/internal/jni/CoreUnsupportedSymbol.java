/*
 * Symbol wrapper for the unsupported type; it adds a handle factory and a native clone.
 */
package com.sytenix.internal.jni;

public class CoreUnsupportedSymbol extends CoreSymbol {


  public CoreUnsupportedSymbol() {
  }

  public static CoreUnsupportedSymbol createCoreUnsupportedSymbolFromHandle(final long handle) {
    CoreUnsupportedSymbol result = null;
    if (handle != 0) {
      result = new CoreUnsupportedSymbol();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreUnsupportedSymbol clone() {
    // The clone is a separate wrapper over a new native handle, and null if nativeClone returns 0.
    return CoreUnsupportedSymbol.createCoreUnsupportedSymbolFromHandle(nativeClone(getHandle()));
  }

  private static native long nativeClone(long handle);
}
