/*
 * Wraps a native display filter that carries a minimum and a maximum scale. It is built from a
 * name, a where clause and two doubles, and its scale getters and setters pass straight through to
 * native code with the inherited handle.
 */
package com.sytenix.internal.jni;

public class CoreScaleRangeDisplayFilter extends CoreDisplayFilter {


  /**
   * Leaves mHandle zero for the FromHandle factory to fill in.
   */
  public CoreScaleRangeDisplayFilter() {
  }

  /**
   * The two doubles go to native in the given order; this constructor checks neither of them.
   */
  public CoreScaleRangeDisplayFilter(String name, String whereClause, double value, double value2) {
    mHandle = nativeCreate(name, whereClause, value, value2);
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreScaleRangeDisplayFilter createCoreScaleRangeDisplayFilterFromHandle(final long handle) {
    CoreScaleRangeDisplayFilter result = null;
    if (handle != 0) {
      result = new CoreScaleRangeDisplayFilter();
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * Each setter changes one bound only, and the value is forwarded unchanged.
   */
  public void setMaxScale(double maxScale) {
    nativeSetMaxScale(getHandle(), maxScale);
  }

  public void setMinScale(double minScale) {
    nativeSetMinScale(getHandle(), minScale);
  }

  public double getMaxScale() {
    return nativeGetMaxScale(getHandle());
  }

  public double getMinScale() {
    return nativeGetMinScale(getHandle());
  }

  private static native long nativeCreate(String name, String whereClause, double value, double value2);
  private static native void nativeSetMaxScale(long handle, double maxScale);
  private static native void nativeSetMinScale(long handle, double minScale);
  private static native double nativeGetMaxScale(long handle);
  private static native double nativeGetMinScale(long handle);
}
