/*
 * Creates a native label expression from a string, wraps existing handles and copies itself
 * natively through clone. The String goes to native as is, not as the UTF-8 byte array that other
 * wrappers here pass.
 */
package com.sytenix.internal.jni;

public class CoreSimpleLabelExpression extends CoreLabelExpression {


  public CoreSimpleLabelExpression() {
  }

  public CoreSimpleLabelExpression(String simpleExpression) {
    mHandle = nativeCreate(simpleExpression);
  }

  public static CoreSimpleLabelExpression createCoreSimpleLabelExpressionFromHandle(final long handle) {
    CoreSimpleLabelExpression result = null;
    if (handle != 0) {
      result = new CoreSimpleLabelExpression();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreSimpleLabelExpression clone() {
    // A zero handle from nativeClone makes clone return null.
    return CoreSimpleLabelExpression.createCoreSimpleLabelExpressionFromHandle(nativeClone(getHandle()));
  }

  private static native long nativeCreate(String simpleExpression);
  private static native long nativeClone(long handle);
}
