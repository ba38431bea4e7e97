/*
 * Edits a native multipart builder: its part collection can be read or replaced, and points are
 * appended either as objects or as raw coordinates. Java objects are passed as their handles, and
 * null is sent as 0.
 */
package com.sytenix.internal.jni;



/**
 * Builds a multipart geometry from parts.
 */
public class CoreMultipartBuilder extends CoreGeometryBuilder {


  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreMultipartBuilder() {
  }

  public CoreMutablePartCollection getParts() {
    return CoreMutablePartCollection.createCoreMutablePartCollectionFromHandle(nativeGetParts(getHandle()));
  }

  public void setParts(final CoreMutablePartCollection parts) {
    nativeSetParts(getHandle(), (parts != null ? parts.getHandle() : 0));
  }

  /**
   * Returns the native call's long result unchanged; a null point is sent as handle 0.
   */
  public long addPoint(final CorePoint point) {
    return nativeAddPoint(getHandle(), (point != null ? point.getHandle() : 0));
  }

  public long addPointXY(final double x, final double y) {
    return nativeAddPointXY(getHandle(), x, y);
  }

  /**
   * Works like addPointXY with an added z value; all coordinates pass through unconverted.
   */
  public long addPointXYZ(final double x, final double y, final double z) {
    return nativeAddPointXYZ(getHandle(), x, y, z);
  }

  /**
   * Zero yields null; otherwise the handle is stored in the inherited field.
   */
  public static CoreMultipartBuilder createCoreMultipartBuilderFromHandle(final long handle) {
    CoreMultipartBuilder result = null;
    if (handle != 0) {
      result = new CoreMultipartBuilder();
      result.mHandle = handle;
    }
    return result;
  }

  private static native long nativeGetParts(long handle);
  private static native void nativeSetParts(long handle, long parts);
  private static native long nativeAddPoint(long handle, long point);
  private static native long nativeAddPointXY(long handle, double x, double y);
  private static native long nativeAddPointXYZ(long handle, double x, double y, double z);
}
