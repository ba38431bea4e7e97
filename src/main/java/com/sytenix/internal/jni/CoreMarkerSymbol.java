/*
 * Wraps a native 2D marker symbol and reads and writes its rotation angle, angle alignment, x and
 * y offsets, and leader x and y offsets. Each accessor passes this wrapper's handle to a matching
 * static native method. The alignment enum crosses as an int, and every other value crosses as a
 * float.
 */
package com.sytenix.internal.jni;

public class CoreMarkerSymbol extends CoreSymbol {


  public CoreMarkerSymbol() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreMarkerSymbol createCoreMarkerSymbolFromHandle(final long handle) {
    // A 0 handle yields null, so clone and other callers of this factory can receive null.
    CoreMarkerSymbol result = null;
    if (handle != 0) {
      result = new CoreMarkerSymbol();
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * Returns a wrapper around the handle from nativeClone, or null when that handle is 0. It is
   * typed as this class, not as the Object that Object.clone returns.
   */
  public CoreMarkerSymbol clone() {
    return CoreMarkerSymbol.createCoreMarkerSymbolFromHandle(nativeClone(getHandle()));
  }

  public float getAngle() {
    return nativeGetAngle(getHandle());
  }

  public void setAngle(float angle) {
    nativeSetAngle(getHandle(), angle);
  }

  public CoreSymbolAngleAlignment getAngleAlignment() {
    // fromValue maps the native int back to an enum constant.
    return CoreSymbolAngleAlignment.fromValue(nativeGetAngleAlignment(getHandle()));
  }

  public void setAngleAlignment(CoreSymbolAngleAlignment angleAlignment) {
    // angleAlignment is dereferenced for its int value, so passing null throws
    // NullPointerException.
    nativeSetAngleAlignment(getHandle(), angleAlignment.getValue());
  }

  /**
   * Leader offsets are read and written through their own native calls, separate from offsetX and
   * offsetY.
   */
  public float getLeaderOffsetX() {
    return nativeGetLeaderOffsetX(getHandle());
  }

  public void setLeaderOffsetX(float leaderOffsetX) {
    nativeSetLeaderOffsetX(getHandle(), leaderOffsetX);
  }

  public float getLeaderOffsetY() {
    return nativeGetLeaderOffsetY(getHandle());
  }

  public void setLeaderOffsetY(float leaderOffsetY) {
    nativeSetLeaderOffsetY(getHandle(), leaderOffsetY);
  }

  public float getOffsetX() {
    return nativeGetOffsetX(getHandle());
  }

  public void setOffsetX(float offsetX) {
    nativeSetOffsetX(getHandle(), offsetX);
  }

  public float getOffsetY() {
    return nativeGetOffsetY(getHandle());
  }

  public void setOffsetY(float offsetY) {
    nativeSetOffsetY(getHandle(), offsetY);
  }

  private static native long nativeClone(long handle);
  private static native float nativeGetAngle(long handle);
  private static native void nativeSetAngle(long handle, float angle);
  private static native int nativeGetAngleAlignment(long handle);
  private static native void nativeSetAngleAlignment(long handle, int angleAlignment);
  private static native float nativeGetLeaderOffsetX(long handle);
  private static native void nativeSetLeaderOffsetX(long handle, float leaderOffsetX);
  private static native float nativeGetLeaderOffsetY(long handle);
  private static native void nativeSetLeaderOffsetY(long handle, float leaderOffsetY);
  private static native float nativeGetOffsetX(long handle);
  private static native void nativeSetOffsetX(long handle, float offsetX);
  private static native float nativeGetOffsetY(long handle);
  private static native void nativeSetOffsetY(long handle, float offsetY);
}
