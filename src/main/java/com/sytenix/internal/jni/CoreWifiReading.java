/*
 * Wraps one native Wi-Fi reading made from a BSSID packed into a long and an int RSSI. Both values
 * are stored in native code and read back through static native getters. The native object is
 * freed at most once through close, dispose or the finalizer.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One Wi-Fi reading: a transmitter id and its signal strength.
 */
public class CoreWifiReading implements Closeable {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreWifiReading() {
  }

  public CoreWifiReading(final long bssid, final int rssi) {
    // The native object is created at once, and from here on this wrapper is responsible for
    // freeing it.
    mHandle = nativeCreate(bssid, rssi);
  }

  public long getBSSID() {
    // The BSSID stays packed in a long as native code returns it; no formatting happens here.
    return nativeGetBSSID(getHandle());
  }

  public int getRSSI() {
    return nativeGetRSSI(getHandle());
  }

  /**
   * A zero handle gives null; otherwise the reading wraps the handle and destroys it on dispose.
   */
  public static CoreWifiReading createCoreWifiReadingFromHandle(final long handle) {
    CoreWifiReading result = null;
    if (handle != 0) {
      result = new CoreWifiReading();
      result.mHandle = handle;
    }
    return result;
  }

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
    // compareAndSet keeps a dispose call and the finalizer from both reaching nativeDestroy.
    if (mDisposed.compareAndSet(false, true)) {
      if (mHandle != 0) {
        nativeDestroy(mHandle);
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Any exception is written to standard error, and super.finalize always runs afterwards.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreWifiReading.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public static native void nativeDestroy(long handle);
  private static native long nativeCreate(long bssid, int rssi);
  private static native long nativeGetBSSID(long handle);
  private static native int nativeGetRSSI(long handle);
}
