/*
 * Label expression built from a webmap expression string, with a handle factory and a clone made
 * in native code.
 */
package com.sytenix.internal.jni;

public class CoreWebmapLabelExpression extends CoreLabelExpression {


  public CoreWebmapLabelExpression() {
  }

  public CoreWebmapLabelExpression(String webmapExpression) {
    // The String goes to native code as is, unlike the UTF-8 byte arrays that CoreTokenInfo and
    // CoreURLUtils pass.
    mHandle = nativeCreate(webmapExpression);
  }

  public static CoreWebmapLabelExpression createCoreWebmapLabelExpressionFromHandle(final long handle) {
    CoreWebmapLabelExpression result = null;
    if (handle != 0) {
      result = new CoreWebmapLabelExpression();
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * The result wraps a new handle from nativeClone, or is null if that handle is 0, and is
   * disposed separately from this object.
   */
  public CoreWebmapLabelExpression clone() {
    return CoreWebmapLabelExpression.createCoreWebmapLabelExpressionFromHandle(nativeClone(getHandle()));
  }

  private static native long nativeCreate(String webmapExpression);
  private static native long nativeClone(long handle);
}
