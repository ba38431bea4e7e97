/*
 * Extends CoreSymbol with a clone and a ranges getter, each turning a handle from native code into
 * a new wrapper, or into null for handle 0.
 */
package com.sytenix.internal.jni;

public class CoreDistanceCompositeSceneSymbol extends CoreSymbol {


  public CoreDistanceCompositeSceneSymbol() {
  }

  public static CoreDistanceCompositeSceneSymbol createCoreDistanceCompositeSceneSymbolFromHandle(final long handle) {
    CoreDistanceCompositeSceneSymbol result = null;
    if (handle != 0) {
      result = new CoreDistanceCompositeSceneSymbol();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreDistanceCompositeSceneSymbol clone() {
    // Uses the exact-type factory, so the copy is always a CoreDistanceCompositeSceneSymbol.
    return CoreDistanceCompositeSceneSymbol.createCoreDistanceCompositeSceneSymbolFromHandle(nativeClone(getHandle()));
  }

  public CoreVector getRanges() {
    return CoreVector.createCoreVectorFromHandle(nativeGetRanges(getHandle()));
  }

  private static native long nativeClone(long handle);
  private static native long nativeGetRanges(long handle);
}
