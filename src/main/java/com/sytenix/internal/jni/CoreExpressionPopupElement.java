/*
 * Wraps a native expression popup element whose handle lives in the inherited mHandle, and moves
 * popup expressions in and out of native code as handles.
 */
package com.sytenix.internal.jni;

public class CoreExpressionPopupElement extends CorePopupElement {


  /**
   * Leaves mHandle unset so that createCoreExpressionPopupElementFromHandle can assign it
   * afterwards.
   */
  public CoreExpressionPopupElement() {
  }

  public CoreExpressionPopupElement(CorePopupExpression popupExpression) {
    // A null popupExpression is sent to native code as handle 0.
    mHandle = nativeCreate((popupExpression != null ? popupExpression.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreExpressionPopupElement createCoreExpressionPopupElementFromHandle(final long handle) {
    CoreExpressionPopupElement result = null;
    if (handle != 0) {
      result = new CoreExpressionPopupElement();
      result.mHandle = handle;
    }
    return result;
  }

  public CorePopupExpression getPopupExpression() {
    // The handle returned by native code is wrapped through the CorePopupExpression FromHandle
    // factory, giving a new wrapper on each call.
    return CorePopupExpression.createCorePopupExpressionFromHandle(nativeGetPopupExpression(getHandle()));
  }

  public void setPopupExpression(CorePopupExpression popupExpression) {
    // A null popupExpression is passed as handle 0.
    nativeSetPopupExpression(getHandle(), (popupExpression != null ? popupExpression.getHandle() : 0));
  }

  private static native long nativeCreate(long popupExpression);
  private static native long nativeGetPopupExpression(long handle);
  private static native void nativeSetPopupExpression(long handle, long popupExpression);
}
