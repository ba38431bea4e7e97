/*
 * Wraps one native map image sublayer, whose handle is held in mHandle inherited from
 * CoreArcGISSublayer. Each property get or set is forwarded to a static native method keyed by
 * getHandle(). Nothing is cached on the Java side, so every read reflects the native object's
 * current state. Strings come back as UTF-8 bytes, and object values come back as handles wrapped
 * by their type's factory. Disposal is not overridden here and is left to the superclass.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

public class CoreArcGISMapImageSublayer extends CoreArcGISSublayer {


  /**
   * Leaves mHandle unassigned so that createCoreArcGISMapImageSublayerFromHandle can set it.
   */
  public CoreArcGISMapImageSublayer() {
  }

  public CoreArcGISMapImageSublayer(long id, CoreSublayerSource sublayerSource) {
    // A null sublayerSource is passed as handle 0, and the id goes to native code unchanged.
    mHandle = nativeCreate(id, (sublayerSource != null ? sublayerSource.getHandle() : 0));
  }

  public CoreArcGISMapImageSublayer(long id) {
    // Takes only the id and no source handle at all, through a separate native entry point.
    mHandle = nativeCreate2(id);
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreArcGISMapImageSublayer createCoreArcGISMapImageSublayerFromHandle(final long handle) {
    CoreArcGISMapImageSublayer result = null;
    if (handle != 0) {
      result = new CoreArcGISMapImageSublayer();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreArcGISMapImageSublayer clone() {
    // A zero handle from nativeClone gives null instead of a wrapper.
    return CoreArcGISMapImageSublayer.createCoreArcGISMapImageSublayerFromHandle(nativeClone(getHandle()));
  }

  public boolean getDefaultVisibility() {
    return nativeGetDefaultVisibility(getHandle());
  }

  public String getDefinitionExpression() {
    byte[] bytes = nativeGetDefinitionExpression(getHandle());
    // Null bytes from native code give null; otherwise the bytes are decoded as UTF-8.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setDefinitionExpression(String definitionExpression) {
    // The expression is passed as a Java String rather than as bytes, so no encoding is done here.
    nativeSetDefinitionExpression(getHandle(), definitionExpression);
  }

  public CoreVector getLabelDefinitions() {
    return CoreVector.createCoreVectorFromHandle(nativeGetLabelDefinitions(getHandle()));
  }

  public boolean getLabelsEnabled() {
    return nativeGetLabelsEnabled(getHandle());
  }

  public void setLabelsEnabled(boolean labelsEnabled) {
    nativeSetLabelsEnabled(getHandle(), labelsEnabled);
  }

  public double getMaxScale() {
    return nativeGetMaxScale(getHandle());
  }

  public void setMaxScale(double maxScale) {
    // Scale values cross as doubles with no range check on the Java side; the same holds for
    // setMinScale.
    nativeSetMaxScale(getHandle(), maxScale);
  }

  public double getMinScale() {
    return nativeGetMinScale(getHandle());
  }

  public void setMinScale(double minScale) {
    nativeSetMinScale(getHandle(), minScale);
  }

  public String getName() {
    byte[] bytes = nativeGetName(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setName(String name) {
    nativeSetName(getHandle(), name);
  }

  public float getOpacity() {
    return nativeGetOpacity(getHandle());
  }

  public void setOpacity(float opacity) {
    // No range check is made here, and the float reaches native code unchanged.
    nativeSetOpacity(getHandle(), opacity);
  }

  public CoreRenderer getRenderer() {
    return CoreRenderer.createCoreRendererFromHandle(nativeGetRenderer(getHandle()));
  }

  public void setRenderer(CoreRenderer renderer) {
    // A null renderer is sent to native code as handle 0.
    nativeSetRenderer(getHandle(), (renderer != null ? renderer.getHandle() : 0));
  }

  public boolean getScaleSymbols() {
    return nativeGetScaleSymbols(getHandle());
  }

  public void setScaleSymbols(boolean scaleSymbols) {
    nativeSetScaleSymbols(getHandle(), scaleSymbols);
  }

  public CoreSublayerSource getSource() {
    // Wraps the handle through CoreSublayerSource.createFromHandle, not through a type-named
    // factory like the other getters.
    return CoreSublayerSource.createFromHandle(nativeGetSource(getHandle()));
  }

  public CoreServiceFeatureTable getTable() {
    // The native table handle is wrapped as a CoreServiceFeatureTable.
    return CoreServiceFeatureTable.createCoreServiceFeatureTableFromHandle(nativeGetTable(getHandle()));
  }

  /**
   * The native methods take the handle as a plain long, so they act on whatever getHandle()
   * returns at the moment of each call.
   */
  private static native long nativeCreate(long id, long sublayerSource);
  private static native long nativeCreate2(long id);
  private static native long nativeClone(long handle);
  private static native boolean nativeGetDefaultVisibility(long handle);
  private static native byte[] nativeGetDefinitionExpression(long handle);
  private static native void nativeSetDefinitionExpression(long handle, String definitionExpression);
  private static native long nativeGetLabelDefinitions(long handle);
  private static native boolean nativeGetLabelsEnabled(long handle);
  private static native void nativeSetLabelsEnabled(long handle, boolean labelsEnabled);
  private static native double nativeGetMaxScale(long handle);
  private static native void nativeSetMaxScale(long handle, double maxScale);
  private static native double nativeGetMinScale(long handle);
  private static native void nativeSetMinScale(long handle, double minScale);
  private static native byte[] nativeGetName(long handle);
  private static native void nativeSetName(long handle, String name);
  private static native float nativeGetOpacity(long handle);
  private static native void nativeSetOpacity(long handle, float opacity);
  private static native long nativeGetRenderer(long handle);
  private static native void nativeSetRenderer(long handle, long renderer);
  private static native boolean nativeGetScaleSymbols(long handle);
  private static native void nativeSetScaleSymbols(long handle, boolean scaleSymbols);
  private static native long nativeGetSource(long handle);
  private static native long nativeGetTable(long handle);
}
