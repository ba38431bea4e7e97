/*
 * Wraps a native graphics overlay and forwards selection, popup, labeling, scale range, opacity,
 * rendering and scene settings to static native methods keyed by mHandle. Unlike the factory-built
 * wrappers in this package, the public no-argument constructor creates a new native overlay.
 * createCoreGraphicsOverlayFromHandle instead goes through a private constructor to wrap an
 * existing one. Enum properties cross as int values, the id comes back as UTF-8 bytes, and object
 * results are rewrapped by each type's factory. Disposal destroys the native overlay at most once
 * and zeroes mHandle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGraphicsOverlay implements Closeable, CoreInstanceId, CorePopupSource {

  static {
    // Initializes the environment when the class is first initialized, before its native methods
    // run.
    ArcGISEnvironment.initialize();
  }

  /**
   * Native overlay address, set by a constructor and reset to 0 by disposal.
   */
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Lazily filled cache of the native instance id; null until getInstanceId first runs.
   */
  private volatile Long mInstanceId;

  public CoreGraphicsOverlay() {
    // Always calls nativeCreate, so each overlay made this way gets a new native object that its
    // dispose will destroy.
    mHandle = nativeCreate();
  }

  /** Used by createCoreGraphicsOverlayFromHandle, which wraps an existing overlay. */
  private CoreGraphicsOverlay(final long handle) {
    mHandle = handle;
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreGraphicsOverlay createCoreGraphicsOverlayFromHandle(final long handle) {
    CoreGraphicsOverlay result = null;
    if (handle != 0) {
      // Wraps the handle without calling nativeCreate, so no extra native overlay is made.
      result = new CoreGraphicsOverlay(handle);
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    // Checked without a lock, so concurrent first calls may each query native code before one
    // result is kept.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  @Override
  public boolean getIsPopupEnabled() {
    // Popup state comes from the CorePopupSource interface and is held only on the native side.
    return nativeGetIsPopupEnabled(getHandle());
  }

  @Override
  public CorePopupDefinition getPopupDefinition() {
    return CorePopupDefinition.createCorePopupDefinitionFromHandle(nativeGetPopupDefinition(getHandle()));
  }

  @Override
  public void setIsPopupEnabled(boolean value) {
    nativeSetIsPopupEnabled(getHandle(), value);
  }

  @Override
  public void setPopupDefinition(CorePopupDefinition value) {
    // A null definition is sent as handle 0.
    nativeSetPopupDefinition(getHandle(), (value != null ? value.getHandle() : 0));
  }

  public void clearSelection() {
    nativeClearSelection(getHandle());
  }

  public void selectGraphics(CoreVector vector) {
    // A null vector is sent as handle 0; unselectGraphics does the same.
    nativeSelectGraphics(getHandle(), (vector != null ? vector.getHandle() : 0));
  }

  public void unselectGraphics(CoreVector vector) {
    nativeUnselectGraphics(getHandle(), (vector != null ? vector.getHandle() : 0));
  }

  public CoreEnvelope getExtent() {
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
  }

  public CoreVector getGraphics() {
    return CoreVector.createCoreVectorFromHandle(nativeGetGraphics(getHandle()));
  }

  public String getId() {
    // The id arrives as raw bytes and is decoded as UTF-8; a null array yields a null id.
    byte[] bytes = nativeGetId(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setId(String id) {
    // The Java string is handed to native code as is, while getId reads it back as bytes.
    nativeSetId(getHandle(), id);
  }

  public boolean isVisible() {
    return nativeIsVisible(getHandle());
  }

  public void setVisible(boolean visible) {
    nativeSetVisible(getHandle(), visible);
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
    // Max and min scale are stored independently; nothing here checks that they form a valid
    // range.
    return nativeGetMaxScale(getHandle());
  }

  public void setMaxScale(double maxScale) {
    nativeSetMaxScale(getHandle(), maxScale);
  }

  public double getMinScale() {
    return nativeGetMinScale(getHandle());
  }

  public void setMinScale(double minScale) {
    nativeSetMinScale(getHandle(), minScale);
  }

  public float getOpacity() {
    return nativeGetOpacity(getHandle());
  }

  public void setOpacity(float opacity) {
    // The opacity float is forwarded unchanged, with no range check in Java.
    nativeSetOpacity(getHandle(), opacity);
  }

  public CoreRenderer getRenderer() {
    return CoreRenderer.createCoreRendererFromHandle(nativeGetRenderer(getHandle()));
  }

  public void setRenderer(CoreRenderer renderer) {
    // A null renderer is sent as handle 0.
    nativeSetRenderer(getHandle(), (renderer != null ? renderer.getHandle() : 0));
  }

  public CoreGraphicsRenderingMode getRenderingMode() {
    return CoreGraphicsRenderingMode.fromValue(nativeGetRenderingMode(getHandle()));
  }

  public void setRenderingMode(CoreGraphicsRenderingMode renderingMode) {
    // A null mode throws NullPointerException at getValue before any native call.
    nativeSetRenderingMode(getHandle(), renderingMode.getValue());
  }

  public boolean getScaleSymbols() {
    return nativeGetScaleSymbols(getHandle());
  }

  public void setScaleSymbols(boolean scaleSymbols) {
    nativeSetScaleSymbols(getHandle(), scaleSymbols);
  }

  public CoreLayerSceneProperties getSceneProperties() {
    return CoreLayerSceneProperties.createCoreLayerScenePropertiesFromHandle(nativeGetSceneProperties(getHandle()));
  }

  public void setSceneProperties(CoreLayerSceneProperties sceneProperties) {
    // A null scene properties object is sent as handle 0.
    nativeSetSceneProperties(getHandle(), (sceneProperties != null ? sceneProperties.getHandle() : 0));
  }

  public CoreArray getSelectedGraphics() {
    // Selected graphics come back as a CoreArray, whereas getGraphics returns a CoreVector.
    return CoreArray.createCoreArrayFromHandle(nativeGetSelectedGraphics(getHandle()));
  }

  private static native long nativeCreate();
  private static native long nativeGetInstanceId(long handle);
  private static native boolean nativeGetIsPopupEnabled(long handle);
  private static native long nativeGetPopupDefinition(long handle);
  private static native void nativeSetIsPopupEnabled(long handle, boolean value);
  private static native void nativeSetPopupDefinition(long handle, long value);
  private static native void nativeClearSelection(long handle);
  private static native void nativeSelectGraphics(long handle, long vector);
  private static native void nativeUnselectGraphics(long handle, long vector);
  private static native long nativeGetExtent(long handle);
  private static native long nativeGetGraphics(long handle);
  private static native byte[] nativeGetId(long handle);
  private static native void nativeSetId(long handle, String id);
  private static native boolean nativeIsVisible(long handle);
  private static native void nativeSetVisible(long handle, boolean visible);
  private static native long nativeGetLabelDefinitions(long handle);
  private static native boolean nativeGetLabelsEnabled(long handle);
  private static native void nativeSetLabelsEnabled(long handle, boolean labelsEnabled);
  private static native double nativeGetMaxScale(long handle);
  private static native void nativeSetMaxScale(long handle, double maxScale);
  private static native double nativeGetMinScale(long handle);
  private static native void nativeSetMinScale(long handle, double minScale);
  private static native float nativeGetOpacity(long handle);
  private static native void nativeSetOpacity(long handle, float opacity);
  private static native long nativeGetRenderer(long handle);
  private static native void nativeSetRenderer(long handle, long renderer);
  private static native int nativeGetRenderingMode(long handle);
  private static native void nativeSetRenderingMode(long handle, int renderingMode);
  private static native boolean nativeGetScaleSymbols(long handle);
  private static native void nativeSetScaleSymbols(long handle, boolean scaleSymbols);
  private static native long nativeGetSceneProperties(long handle);
  private static native void nativeSetSceneProperties(long handle, long sceneProperties);
  private static native long nativeGetSelectedGraphics(long handle);
  public static native void nativeDestroy(long handle);

  public long getHandle() {
    return mHandle;
  }

  @Override
  public void close() {
    // Lets the overlay be used in try-with-resources; it only delegates to dispose.
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets the native object be destroyed only once, even if dispose and the
    // finalizer race.
    if (mDisposed.compareAndSet(false, true)) {
      // A zero handle is never passed to nativeDestroy.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroing mHandle means any later getter sends 0 to native code.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      // Logged only, so super.finalize in the finally block still runs.
      System.err.println("Error - exception thrown in finalizer of CoreGraphicsOverlay.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
