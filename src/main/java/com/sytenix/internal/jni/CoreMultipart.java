package com.sytenix.internal.jni;



/**
 * A geometry made of parts: the base of polylines and polygons.
 */
public class CoreMultipart extends CoreGeometry {


  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreMultipart() {
  }

  public CoreImmutablePartCollection getParts() {
    return CoreImmutablePartCollection.createCoreImmutablePartCollectionFromHandle(nativeGetParts(getHandle()));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreMultipart createCoreMultipartFromHandle(final long handle) {
    CoreMultipart result = null;
    if (handle != 0) {
      result = new CoreMultipart();
      result.mHandle = handle;
    }
    return result;
  }

  private static native long nativeGetParts(long handle);
}
