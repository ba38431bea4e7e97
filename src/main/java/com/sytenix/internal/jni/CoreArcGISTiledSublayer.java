/*
 * A CoreArcGISSublayer for tiled sublayers that adds a handle factory and clone. clone wraps
 * whatever handle nativeClone returns.
 */
package com.sytenix.internal.jni;

public class CoreArcGISTiledSublayer extends CoreArcGISSublayer {


  public CoreArcGISTiledSublayer() {
  }

  public static CoreArcGISTiledSublayer createCoreArcGISTiledSublayerFromHandle(final long handle) {
    CoreArcGISTiledSublayer result = null;
    if (handle != 0) {
      result = new CoreArcGISTiledSublayer();
      // Sets the inherited mHandle directly, because the no-argument constructor leaves it unset.
      result.mHandle = handle;
    }
    return result;
  }

  public CoreArcGISTiledSublayer clone() {
    // If nativeClone returns 0, the factory gives null.
    return CoreArcGISTiledSublayer.createCoreArcGISTiledSublayerFromHandle(nativeClone(getHandle()));
  }

  private static native long nativeClone(long handle);
}
