/*
 * Wraps a native multipoint handle, created from a mutable point collection or adopted through the
 * factory, and exposes its points as an immutable collection.
 */
package com.sytenix.internal.jni;



/**
 * A multipoint geometry.
 */
public class CoreMultipoint extends CoreGeometry {


  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreMultipoint() {
  }

  public CoreMultipoint(final CoreMutablePointCollection points) {
    // A null collection is sent as handle 0, and the returned handle is stored without a zero
    // check.
    mHandle = nativeCreate((points != null ? points.getHandle() : 0));
  }

  public CoreImmutablePointCollection getPoints() {
    return CoreImmutablePointCollection.createCoreImmutablePointCollectionFromHandle(nativeGetPoints(getHandle()));
  }

  /**
   * Returns null for 0; otherwise it returns a wrapper holding the handle.
   */
  public static CoreMultipoint createCoreMultipointFromHandle(final long handle) {
    CoreMultipoint result = null;
    if (handle != 0) {
      result = new CoreMultipoint();
      result.mHandle = handle;
    }
    return result;
  }

  private static native long nativeCreate(long points);
  private static native long nativeGetPoints(long handle);
}
