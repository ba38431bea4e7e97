/*
 * Adds class-breaks renderer properties on top of CoreRenderer, using the mHandle field and the
 * getHandle method it inherits. Each accessor passes the handle to a static native method: strings
 * return as UTF-8 bytes that are decoded here or give null, enums cross as ints through fromValue
 * and getValue, and symbols and vectors cross as handles with null sent as 0. This class defines
 * no dispose or finalizer of its own, so releasing the handle is left to CoreRenderer.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

public class CoreClassBreaksRenderer extends CoreRenderer {


  /**
   * Leaves mHandle untouched, so the factory can assign a handle afterwards.
   */
  public CoreClassBreaksRenderer() {
  }

  public CoreClassBreaksRenderer(String fieldName, CoreVector vector) {
    // Builds the native renderer from the field name and the vector's handle, sending 0 for a null
    // vector.
    mHandle = nativeCreate(fieldName, (vector != null ? vector.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreClassBreaksRenderer createCoreClassBreaksRendererFromHandle(final long handle) {
    CoreClassBreaksRenderer result = null;
    if (handle != 0) {
      result = new CoreClassBreaksRenderer();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreClassBreaksRenderer clone() {
    // Narrows the return type to this class; a zero handle from nativeClone gives null.
    return CoreClassBreaksRenderer.createCoreClassBreaksRendererFromHandle(nativeClone(getHandle()));
  }

  public void setBackgroundFillSymbol(CoreSymbol backgroundFillSymbol) {
    // A null symbol is sent as handle 0, the same as in setDefaultSymbol.
    nativeSetBackgroundFillSymbol(getHandle(), (backgroundFillSymbol != null ? backgroundFillSymbol.getHandle() : 0));
  }

  public void setDefaultSymbol(CoreSymbol defaultSymbol) {
    nativeSetDefaultSymbol(getHandle(), (defaultSymbol != null ? defaultSymbol.getHandle() : 0));
  }

  public CoreSymbol getBackgroundFillSymbol() {
    return CoreSymbol.createFromHandle(nativeGetBackgroundFillSymbol(getHandle()));
  }

  public CoreVector getClassBreaks() {
    // Returns the breaks as a vector wrapper rather than as individual CoreClassBreak objects.
    return CoreVector.createCoreVectorFromHandle(nativeGetClassBreaks(getHandle()));
  }

  public CoreRendererClassificationMethod getClassificationMethod() {
    // Read-only in this class: there is no setter for the classification method.
    return CoreRendererClassificationMethod.fromValue(nativeGetClassificationMethod(getHandle()));
  }

  public String getDefaultLabel() {
    byte[] bytes = nativeGetDefaultLabel(getHandle());
    // A null byte array from the native side gives a null label rather than an empty string.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setDefaultLabel(String defaultLabel) {
    nativeSetDefaultLabel(getHandle(), defaultLabel);
  }

  public CoreSymbol getDefaultSymbol() {
    return CoreSymbol.createFromHandle(nativeGetDefaultSymbol(getHandle()));
  }

  public String getFieldName() {
    byte[] bytes = nativeGetFieldName(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setFieldName(String fieldName) {
    nativeSetFieldName(getHandle(), fieldName);
  }

  public double getMinValue() {
    // The minimum is a plain double passed straight to the native side, with no check in Java
    // against the breaks.
    return nativeGetMinValue(getHandle());
  }

  public void setMinValue(double minValue) {
    nativeSetMinValue(getHandle(), minValue);
  }

  public String getNormalizationField() {
    byte[] bytes = nativeGetNormalizationField(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setNormalizationField(String normalizationField) {
    nativeSetNormalizationField(getHandle(), normalizationField);
  }

  public double getNormalizationTotal() {
    // Passed through unchanged; nothing here checks the total against zero.
    return nativeGetNormalizationTotal(getHandle());
  }

  public void setNormalizationTotal(double normalizationTotal) {
    nativeSetNormalizationTotal(getHandle(), normalizationTotal);
  }

  public CoreRendererNormalizationType getNormalizationType() {
    return CoreRendererNormalizationType.fromValue(nativeGetNormalizationType(getHandle()));
  }

  public void setNormalizationType(CoreRendererNormalizationType normalizationType) {
    // getValue is called on the argument, so a null type throws NullPointerException before any
    // native call.
    nativeSetNormalizationType(getHandle(), normalizationType.getValue());
  }

  private static native long nativeCreate(String fieldName, long vector);
  private static native long nativeClone(long handle);
  private static native void nativeSetBackgroundFillSymbol(long handle, long backgroundFillSymbol);
  private static native void nativeSetDefaultSymbol(long handle, long defaultSymbol);
  private static native long nativeGetBackgroundFillSymbol(long handle);
  private static native long nativeGetClassBreaks(long handle);
  private static native int nativeGetClassificationMethod(long handle);
  private static native byte[] nativeGetDefaultLabel(long handle);
  private static native void nativeSetDefaultLabel(long handle, String defaultLabel);
  private static native long nativeGetDefaultSymbol(long handle);
  private static native byte[] nativeGetFieldName(long handle);
  private static native void nativeSetFieldName(long handle, String fieldName);
  private static native double nativeGetMinValue(long handle);
  private static native void nativeSetMinValue(long handle, double minValue);
  private static native byte[] nativeGetNormalizationField(long handle);
  private static native void nativeSetNormalizationField(long handle, String normalizationField);
  private static native double nativeGetNormalizationTotal(long handle);
  private static native void nativeSetNormalizationTotal(long handle, double normalizationTotal);
  private static native int nativeGetNormalizationType(long handle);
  private static native void nativeSetNormalizationType(long handle, int normalizationType);
}
