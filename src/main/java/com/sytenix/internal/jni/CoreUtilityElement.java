/*
 * Wraps a native utility element. Besides reads, it has two setters that write the fraction along
 * edge and the terminal back to the native object through its handle. The asset group and asset
 * type reads use factories that return null for handle 0 and adopt the handles they wrap. The
 * native element is released once, whichever of close, dispose or finalize comes first.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native utility element through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreUtilityElement implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreUtilityElement() {
  }

  public static CoreUtilityElement createCoreUtilityElementFromHandle(long handle) {
    CoreUtilityElement result = null;
    if (handle != 0) {
      result = new CoreUtilityElement();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Returns null when native code gives handle 0; otherwise it returns a new asset group wrapper
   * that the caller should dispose.
   */
  public CoreUtilityAssetGroup getAssetGroup() {
    return CoreUtilityAssetGroup.createCoreUtilityAssetGroupFromHandle(nativeGetAssetGroup(getHandle()));
  }

  public CoreUtilityAssetType getAssetType() {
    return CoreUtilityAssetType.createCoreUtilityAssetTypeFromHandle(nativeGetAssetType(getHandle()));
  }

  public double getFractionAlongEdge() {
    return nativeGetFractionAlongEdge(getHandle());
  }

  public CoreGUID getGlobalId() {
    return CoreGUID.createCoreGUIDFromHandle(nativeGetGlobalId(getHandle()));
  }

  public boolean getIsValid() {
    return nativeGetIsValid(getHandle());
  }

  public CoreUtilityNetworkSource getNetworkSource() {
    return CoreUtilityNetworkSource.createCoreUtilityNetworkSourceFromHandle(nativeGetNetworkSource(getHandle()));
  }

  public long getObjectId() {
    return nativeGetObjectId(getHandle());
  }

  public CoreUtilityTerminal getTerminal() {
    return CoreUtilityTerminal.createCoreUtilityTerminalFromHandle(nativeGetTerminal(getHandle()));
  }

  /**
   * The value is passed straight to native code, with no range check on the Java side.
   */
  public void setFractionAlongEdge(double value) {
    nativeSetFractionAlongEdge(getHandle(), value);
  }

  /**
   * A null terminal is sent as handle 0. The argument object keeps its own handle and its own
   * disposal, since only the number is passed here.
   */
  public void setTerminal(CoreUtilityTerminal utilityTerminal) {
    nativeSetTerminal(getHandle(), (utilityTerminal != null ? utilityTerminal.getHandle() : 0));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  /**
   * After the one winning compare-and-set destroys the handle, mHandle is 0, so later setters and
   * getters pass 0 to native code.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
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
      System.err.println("Error - exception thrown in finalizer of CoreUtilityElement.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native boolean nativeGetIsValid(long handle);
  private static native double nativeGetFractionAlongEdge(long handle);
  private static native long nativeGetAssetGroup(long handle);
  private static native long nativeGetAssetType(long handle);
  private static native long nativeGetGlobalId(long handle);
  private static native long nativeGetNetworkSource(long handle);
  private static native long nativeGetObjectId(long handle);
  private static native long nativeGetTerminal(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeSetFractionAlongEdge(long handle, double value);
  private static native void nativeSetTerminal(long handle, long utilityTerminal);
}
