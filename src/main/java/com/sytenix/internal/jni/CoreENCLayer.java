/*
 * Wraps a native layer built from a cell, with calls to select a feature, clear the selection and
 * read the cell back. The static settings getter needs no layer instance. The factory wraps an
 * existing handle and returns null for zero.
 */
package com.sytenix.internal.jni;



/**
 * A layer that shows one ENC cell.
 */
public class CoreENCLayer extends CoreLayer {


  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreENCLayer() {
  }

  public CoreENCLayer(final CoreENCCell cell) {
    // A null cell is passed as handle 0; native code decides what layer, if any, that gives.
    mHandle = nativeCreate((cell != null ? cell.getHandle() : 0));
  }

  public static CoreENCEnvironmentSettings getEnvironmentSettings() {
    // Static and called with no handle, so it can be read before any layer exists; null if native
    // code returns 0.
    return CoreENCEnvironmentSettings.createCoreENCEnvironmentSettingsFromHandle(nativeGetEnvironmentSettings());
  }

  public void clearSelection() {
    nativeClearSelection(getHandle());
  }

  public void selectFeature(CoreENCFeature feature) {
    // A null feature is passed as handle 0, leaving that case to native code.
    nativeSelectFeature(getHandle(), (feature != null ? feature.getHandle() : 0));
  }

  public CoreENCCell getCell() {
    return CoreENCCell.createCoreENCCellFromHandle(nativeGetCell(getHandle()));
  }

  public static CoreENCLayer createCoreENCLayerFromHandle(final long handle) {
    CoreENCLayer result = null;
    if (handle != 0) {
      result = new CoreENCLayer();
      result.mHandle = handle;
    }
    return result;
  }

  private static native long nativeCreate(long cell);
  private static native long nativeGetEnvironmentSettings();
  private static native long nativeGetCell(long handle);
  private static native void nativeClearSelection(long handle);
  private static native void nativeSelectFeature(long handle, long feature);
}
