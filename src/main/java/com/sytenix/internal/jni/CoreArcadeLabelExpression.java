/*
 * Creates a label expression either from an Arcade expression wrapper or from a raw string, and
 * clones it into a new wrapper. The handle field and getHandle come from CoreLabelExpression.
 */
package com.sytenix.internal.jni;

public class CoreArcadeLabelExpression extends CoreLabelExpression {


  public CoreArcadeLabelExpression() {
  }

  public CoreArcadeLabelExpression(CoreArcadeExpression arcadeExpression) {
    // A null expression is passed as handle 0.
    mHandle = nativeCreate((arcadeExpression != null ? arcadeExpression.getHandle() : 0));
  }

  public CoreArcadeLabelExpression(String arcadeString) {
    // The text is handed to native code as a Java String, not as UTF-8 bytes.
    mHandle = nativeCreate2(arcadeString);
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreArcadeLabelExpression createCoreArcadeLabelExpressionFromHandle(final long handle) {
    CoreArcadeLabelExpression result = null;
    if (handle != 0) {
      result = new CoreArcadeLabelExpression();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreArcadeLabelExpression clone() {
    // The native clone is a separate handle owned by the new wrapper; a zero handle gives null.
    return CoreArcadeLabelExpression.createCoreArcadeLabelExpressionFromHandle(nativeClone(getHandle()));
  }

  private static native long nativeCreate(long arcadeExpression);
  private static native long nativeCreate2(String arcadeString);
  private static native long nativeClone(long handle);
}
