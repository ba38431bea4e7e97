/*
 * Wraps a native unique-value renderer. Field names and unique values come back as CoreVector
 * wrappers, and the default label and default symbol can be read and set. The full constructor
 * sends null objects as handle zero. Disposal and handle ownership come from CoreRenderer; the
 * factory and clone only set mHandle on new instances.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

public class CoreUniqueValueRenderer extends CoreRenderer {


  /**
   * Leaves mHandle for the factory to set.
   */
  public CoreUniqueValueRenderer() {
  }

  public CoreUniqueValueRenderer(CoreVector vector, CoreVector vector2, String defaultLabel, CoreSymbol symbol) {
    // The two vectors reach nativeCreate in argument order, so swapping them changes which native
    // slot each fills; null arguments become handle zero.
    mHandle = nativeCreate((vector != null ? vector.getHandle() : 0), (vector2 != null ? vector2.getHandle() : 0), defaultLabel, (symbol != null ? symbol.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreUniqueValueRenderer createCoreUniqueValueRendererFromHandle(final long handle) {
    CoreUniqueValueRenderer result = null;
    if (handle != 0) {
      result = new CoreUniqueValueRenderer();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreUniqueValueRenderer clone() {
    // Gives null if nativeClone returns zero; otherwise the new wrapper owns the cloned handle and
    // is disposed separately.
    return CoreUniqueValueRenderer.createCoreUniqueValueRendererFromHandle(nativeClone(getHandle()));
  }

  public String getDefaultLabel() {
    // Decodes UTF-8 bytes from native code; a null result stays null.
    byte[] bytes = nativeGetDefaultLabel(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setDefaultLabel(String defaultLabel) {
    nativeSetDefaultLabel(getHandle(), defaultLabel);
  }

  public CoreSymbol getDefaultSymbol() {
    return CoreSymbol.createFromHandle(nativeGetDefaultSymbol(getHandle()));
  }

  public void setDefaultSymbol(CoreSymbol defaultSymbol) {
    // A null symbol is sent as handle zero.
    nativeSetDefaultSymbol(getHandle(), (defaultSymbol != null ? defaultSymbol.getHandle() : 0));
  }

  public CoreVector getFieldNames() {
    return CoreVector.createCoreVectorFromHandle(nativeGetFieldNames(getHandle()));
  }

  public CoreVector getUniqueValues() {
    return CoreVector.createCoreVectorFromHandle(nativeGetUniqueValues(getHandle()));
  }

  private static native long nativeCreate(long vector, long vector2, String defaultLabel, long symbol);
  private static native long nativeClone(long handle);
  private static native byte[] nativeGetDefaultLabel(long handle);
  private static native void nativeSetDefaultLabel(long handle, String defaultLabel);
  private static native long nativeGetDefaultSymbol(long handle);
  private static native void nativeSetDefaultSymbol(long handle, long defaultSymbol);
  private static native long nativeGetFieldNames(long handle);
  private static native long nativeGetUniqueValues(long handle);
}
