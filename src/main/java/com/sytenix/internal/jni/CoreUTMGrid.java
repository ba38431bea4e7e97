/*
 * Wraps a native UTM grid; it adds only a factory for a non-zero handle, and everything else is
 * inherited from CoreGrid.
 */
package com.sytenix.internal.jni;

public class CoreUTMGrid extends CoreGrid {


  public CoreUTMGrid() {
  }

  public static CoreUTMGrid createCoreUTMGridFromHandle(final long handle) {
    CoreUTMGrid result = null;
    if (handle != 0) {
      result = new CoreUTMGrid();
      result.mHandle = handle;
    }
    return result;
  }

}
