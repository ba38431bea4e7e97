/*
 * Wraps a native grid and exposes visibility, label settings, per-value line and text symbols and
 * the level count through static native methods keyed by mHandle. createFromHandle reads the
 * native object type first and returns the matching subclass wrapper, so callers receive a typed
 * grid object. Enum values cross as ints and are mapped back with fromValue. The native grid is
 * destroyed at most once, by close, dispose or finalization, which then zeroes mHandle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGrid implements Closeable, CoreInstanceId {

  static {
    // Class initialization sets up the environment before any native method here runs.
    ArcGISEnvironment.initialize();
  }

  /**
   * Native grid address, assigned by the factories and reset to 0 on disposal.
   */
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private volatile Long mInstanceId;

  /**
   * Creates no native object; the factory fills in mHandle afterwards.
   */
  public CoreGrid() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreGrid createCoreGridFromHandle(final long handle) {
    CoreGrid result = null;
    if (handle != 0) {
      result = new CoreGrid();
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * Reads the native object type and builds the matching subclass. A zero handle gives null; a
   * type without its own subclass is wrapped as CoreGrid.
   */
  public static CoreGrid createFromHandle(final long handle) {
    if (handle == 0) {
      return null;
    }
    // The type is read from the raw handle, because no wrapper exists yet; for example, a handle
    // whose native type maps to UTMGRID comes back as a CoreUTMGrid built by that class's factory.
    switch (CoreGridType.fromValue(nativeGetObjectType(handle))) {
      case LATITUDELONGITUDEGRID:
        return CoreLatitudeLongitudeGrid.createCoreLatitudeLongitudeGridFromHandle(handle);
      case UTMGRID:
        return CoreUTMGrid.createCoreUTMGridFromHandle(handle);
      case MGRSGRID:
        return CoreMGRSGrid.createCoreMGRSGridFromHandle(handle);
      case USNGGRID:
        return CoreUSNGGrid.createCoreUSNGGridFromHandle(handle);
      default:
        // Any other type still gets a plain CoreGrid wrapper, so the handle is not dropped.
        return createCoreGridFromHandle(handle);
    }
  }

  public CoreGridType getObjectType() {
    // Uses the same native type lookup as createFromHandle, but on this wrapper's own handle.
    return CoreGridType.fromValue(nativeGetObjectType(getHandle()));
  }

  @Override
  public Long getInstanceId() {
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public CoreSymbol getLineSymbol(long value) {
    // The value argument goes to native code unchanged, together with the handle.
    return CoreSymbol.createFromHandle(nativeGetLineSymbol(getHandle(), value));
  }

  public CoreSymbol getTextSymbol(long value) {
    return CoreSymbol.createFromHandle(nativeGetTextSymbol(getHandle(), value));
  }

  public void setLineSymbol(long lineSymbol, CoreSymbol symbol) {
    // The long and the symbol handle go to native code as given; a null symbol becomes 0, as in
    // setTextSymbol.
    nativeSetLineSymbol(getHandle(), lineSymbol, (symbol != null ? symbol.getHandle() : 0));
  }

  public void setTextSymbol(long textSymbol, CoreSymbol symbol) {
    nativeSetTextSymbol(getHandle(), textSymbol, (symbol != null ? symbol.getHandle() : 0));
  }

  public boolean isVisible() {
    return nativeIsVisible(getHandle());
  }

  public void setVisible(boolean visible) {
    nativeSetVisible(getHandle(), visible);
  }

  public double getLabelOffset() {
    return nativeGetLabelOffset(getHandle());
  }

  public void setLabelOffset(double labelOffset) {
    nativeSetLabelOffset(getHandle(), labelOffset);
  }

  public CoreGridLabelPosition getLabelPosition() {
    return CoreGridLabelPosition.fromValue(nativeGetLabelPosition(getHandle()));
  }

  public void setLabelPosition(CoreGridLabelPosition labelPosition) {
    // A null position throws NullPointerException at getValue before reaching native code.
    nativeSetLabelPosition(getHandle(), labelPosition.getValue());
  }

  public boolean getLabelVisibility() {
    return nativeGetLabelVisibility(getHandle());
  }

  public void setLabelVisibility(boolean labelVisibility) {
    nativeSetLabelVisibility(getHandle(), labelVisibility);
  }

  public long getLevelCount() {
    // Returned as a long straight from native code.
    return nativeGetLevelCount(getHandle());
  }

  private static native int nativeGetObjectType(long handle);
  private static native long nativeGetInstanceId(long handle);
  private static native long nativeGetLineSymbol(long handle, long value);
  private static native long nativeGetTextSymbol(long handle, long value);
  private static native void nativeSetLineSymbol(long handle, long lineSymbol, long symbol);
  private static native void nativeSetTextSymbol(long handle, long textSymbol, long symbol);
  private static native boolean nativeIsVisible(long handle);
  private static native void nativeSetVisible(long handle, boolean visible);
  private static native double nativeGetLabelOffset(long handle);
  private static native void nativeSetLabelOffset(long handle, double labelOffset);
  private static native int nativeGetLabelPosition(long handle);
  private static native void nativeSetLabelPosition(long handle, int labelPosition);
  private static native boolean nativeGetLabelVisibility(long handle);
  private static native void nativeSetLabelVisibility(long handle, boolean labelVisibility);
  private static native long nativeGetLevelCount(long handle);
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
      if (getHandle() != 0) {
        // Guarded so that a wrapper that never got a handle does not call nativeDestroy with 0.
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
      // Only logged; super.finalize still runs in the finally block.
      System.err.println("Error - exception thrown in finalizer of CoreGrid.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
