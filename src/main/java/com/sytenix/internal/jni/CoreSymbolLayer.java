/*
 * Wraps a native symbol layer behind a long handle and picks the concrete wrapper class from the
 * type code native code reports. createFromHandle is the entry point for handles coming back from
 * native calls, clone included, so callers get a marker, stroke, fill or other subclass where one
 * exists. The enabled and color-locked flags live only in the native object; the getters and
 * setters forward straight to it. Dispose, close and finalize share one guard so the native layer
 * is destroyed once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSymbolLayer implements Closeable, CoreInstanceId {

  static {
    ArcGISEnvironment.initialize();
  }

  /**
   * Zero when no native layer is attached or after disposal.
   */
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private volatile Long mInstanceId;

  public CoreSymbolLayer() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreSymbolLayer createCoreSymbolLayerFromHandle(final long handle) {
    CoreSymbolLayer result = null;
    if (handle != 0) {
      result = new CoreSymbolLayer();
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * Reads the native object type and builds the matching subclass. A zero handle gives null; a
   * type without its own subclass is wrapped as CoreSymbolLayer.
   */
  public static CoreSymbolLayer createFromHandle(final long handle) {
    if (handle == 0) {
      return null;
    }
    // Dispatch uses the native type code, so a layer reported as HATCHFILLSYMBOLLAYER comes back
    // as CoreHatchFillSymbolLayer even when reached through the base class.
    switch (CoreSymbolLayerType.fromValue(nativeGetObjectType(handle))) {
      case MARKERSYMBOLLAYER:
        return CoreMarkerSymbolLayer.createCoreMarkerSymbolLayerFromHandle(handle);
      case VECTORMARKERSYMBOLLAYER:
        return CoreVectorMarkerSymbolLayer.createCoreVectorMarkerSymbolLayerFromHandle(handle);
      case STROKESYMBOLLAYER:
        return CoreStrokeSymbolLayer.createCoreStrokeSymbolLayerFromHandle(handle);
      case SOLIDSTROKESYMBOLLAYER:
        return CoreSolidStrokeSymbolLayer.createCoreSolidStrokeSymbolLayerFromHandle(handle);
      case PICTUREMARKERSYMBOLLAYER:
        return CorePictureMarkerSymbolLayer.createCorePictureMarkerSymbolLayerFromHandle(handle);
      case FILLSYMBOLLAYER:
        return CoreFillSymbolLayer.createCoreFillSymbolLayerFromHandle(handle);
      case SOLIDFILLSYMBOLLAYER:
        return CoreSolidFillSymbolLayer.createCoreSolidFillSymbolLayerFromHandle(handle);
      case PICTUREFILLSYMBOLLAYER:
        return CorePictureFillSymbolLayer.createCorePictureFillSymbolLayerFromHandle(handle);
      case HATCHFILLSYMBOLLAYER:
        return CoreHatchFillSymbolLayer.createCoreHatchFillSymbolLayerFromHandle(handle);
      default:
        return createCoreSymbolLayerFromHandle(handle);
    }
  }

  public CoreSymbolLayerType getObjectType() {
    return CoreSymbolLayerType.fromValue(nativeGetObjectType(getHandle()));
  }

  /**
   * The first call stores the native instance id; later calls return the stored Long.
   */
  @Override
  public Long getInstanceId() {
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public CoreSymbolLayer clone() {
    // The native clone gives a separate handle, and wrapping it through createFromHandle keeps the
    // subclass; the new wrapper owns that handle and needs its own dispose.
    return CoreSymbolLayer.createFromHandle(nativeClone(getHandle()));
  }

  public boolean getColorLocked() {
    return nativeGetColorLocked(getHandle());
  }

  public void setColorLocked(boolean colorLocked) {
    // The value is written to the native layer at once; nothing is kept in this wrapper.
    nativeSetColorLocked(getHandle(), colorLocked);
  }

  public boolean getEnabled() {
    return nativeGetEnabled(getHandle());
  }

  public void setEnabled(boolean enabled) {
    nativeSetEnabled(getHandle(), enabled);
  }

  private static native int nativeGetObjectType(long handle);
  private static native long nativeGetInstanceId(long handle);
  private static native long nativeClone(long handle);
  private static native boolean nativeGetColorLocked(long handle);
  private static native void nativeSetColorLocked(long handle, boolean colorLocked);
  private static native boolean nativeGetEnabled(long handle);
  private static native void nativeSetEnabled(long handle, boolean enabled);
  public static native void nativeDestroy(long handle);

  public long getHandle() {
    return mHandle;
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets the native object be destroyed only once, even if dispose and the
    // finalizer race.
    if (mDisposed.compareAndSet(false, true)) {
      // Skipping a zero handle covers wrappers built by the no-argument constructor.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreSymbolLayer.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
