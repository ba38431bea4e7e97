/*
 * Creates a native polyline from parts or points and wraps existing handles. A zero handle passed
 * to the factory gives null.
 */
package com.sytenix.internal.jni;



/**
 * A polyline geometry.
 */
public class CorePolyline extends CoreMultipart {


  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CorePolyline() {
  }

  public CorePolyline(final CoreMutablePartCollection parts) {
    // nativeCreate and nativeCreate2 both take a long, so their distinct names keep the two
    // constructors' calls apart. A null argument becomes 0.
    mHandle = nativeCreate((parts != null ? parts.getHandle() : 0));
  }

  public CorePolyline(final CoreMutablePointCollection points) {
    mHandle = nativeCreate2((points != null ? points.getHandle() : 0));
  }

  public static CorePolyline createCorePolylineFromHandle(final long handle) {
    CorePolyline result = null;
    if (handle != 0) {
      result = new CorePolyline();
      result.mHandle = handle;
    }
    return result;
  }

  private static native long nativeCreate(long parts);
  private static native long nativeCreate2(long points);
}
