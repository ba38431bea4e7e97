/*
 * Wraps a native dictionary renderer set up from a CoreDictionarySymbolStyle and two
 * CoreDictionary objects. It lets callers read or replace the symbol style and scale expression,
 * and read the symbology and text field override dictionaries. Getters wrap each native result in
 * a new wrapper, null for handle 0, and setters pass the argument's handle, with null sent as 0.
 * The mHandle field it fills is inherited from CoreRenderer.
 */
package com.sytenix.internal.jni;

public class CoreDictionaryRenderer extends CoreRenderer {


  /**
   * Sets no handle; createCoreDictionaryRendererFromHandle assigns mHandle right after
   * construction.
   */
  public CoreDictionaryRenderer() {
  }

  public CoreDictionaryRenderer(CoreDictionarySymbolStyle dictionarySymbolStyle, CoreDictionary dictionary, CoreDictionary dictionary2) {
    // Each null argument is sent as handle 0; the two dictionaries go to native code in the order
    // given.
    mHandle = nativeCreate((dictionarySymbolStyle != null ? dictionarySymbolStyle.getHandle() : 0), (dictionary != null ? dictionary.getHandle() : 0), (dictionary2 != null ? dictionary2.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreDictionaryRenderer createCoreDictionaryRendererFromHandle(final long handle) {
    CoreDictionaryRenderer result = null;
    if (handle != 0) {
      result = new CoreDictionaryRenderer();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreDictionaryRenderer clone() {
    // Returns a new wrapper over a separate native handle, or null if native cloning yields 0.
    return CoreDictionaryRenderer.createCoreDictionaryRendererFromHandle(nativeClone(getHandle()));
  }

  public CoreDictionarySymbolStyle getDictionarySymbolStyle() {
    return CoreDictionarySymbolStyle.createCoreDictionarySymbolStyleFromHandle(nativeGetDictionarySymbolStyle(getHandle()));
  }

  public void setDictionarySymbolStyle(CoreDictionarySymbolStyle dictionarySymbolStyle) {
    // A null style is passed as handle 0; this method does no check of its own.
    nativeSetDictionarySymbolStyle(getHandle(), (dictionarySymbolStyle != null ? dictionarySymbolStyle.getHandle() : 0));
  }

  public CoreArcadeExpression getScaleExpression() {
    return CoreArcadeExpression.createCoreArcadeExpressionFromHandle(nativeGetScaleExpression(getHandle()));
  }

  public void setScaleExpression(CoreArcadeExpression scaleExpression) {
    // A null expression is passed as handle 0, the same as in setDictionarySymbolStyle.
    nativeSetScaleExpression(getHandle(), (scaleExpression != null ? scaleExpression.getHandle() : 0));
  }

  public CoreDictionary getSymbologyFieldOverrides() {
    // Each call wraps the dictionary handle native code returns in a new CoreDictionary, giving
    // null for 0.
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetSymbologyFieldOverrides(getHandle()));
  }

  public CoreDictionary getTextFieldOverrides() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetTextFieldOverrides(getHandle()));
  }

  private static native long nativeCreate(long dictionarySymbolStyle, long dictionary, long dictionary2);
  private static native long nativeClone(long handle);
  private static native long nativeGetDictionarySymbolStyle(long handle);
  private static native void nativeSetDictionarySymbolStyle(long handle, long dictionarySymbolStyle);
  private static native long nativeGetScaleExpression(long handle);
  private static native void nativeSetScaleExpression(long handle, long scaleExpression);
  private static native long nativeGetSymbologyFieldOverrides(long handle);
  private static native long nativeGetTextFieldOverrides(long handle);
}
