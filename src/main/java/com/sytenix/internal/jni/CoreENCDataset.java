/*
 * Wraps a native ENC dataset and reads its authorization flag, description, extent, name and
 * volume name through static native methods given the handle. The public constructor creates a new
 * native dataset, while the factory attaches an existing handle through a private constructor.
 * disposeInner destroys the native dataset at most once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native enc dataset through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreENCDataset implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreENCDataset() {
    mHandle = nativeCreate();
  }

  /**
   * Takes the handle as it is; the factory uses this instead of the public constructor, which
   * would call nativeCreate and produce an extra native dataset.
   */
  private CoreENCDataset(long handle) {
    mHandle = handle;
  }

  /**
   * Handle 0 returns null, so callers such as CoreENCCell.getDataset can receive null.
   */
  public static CoreENCDataset createCoreENCDatasetFromHandle(long handle) {
    CoreENCDataset result = null;
    if (handle != 0) {
      result = new CoreENCDataset(handle);
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public boolean getAuthorized() {
    return nativeGetAuthorized(getHandle());
  }

  public String getDescription() {
    return nativeGetDescription(getHandle());
  }

  public CoreEnvelope getExtent() {
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
  }

  public String getName() {
    return nativeGetName(getHandle());
  }

  public String getVolumeName() {
    return nativeGetVolumeName(getHandle());
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      // Skips nativeDestroy when nativeCreate returned 0; once the flag has flipped, no further
      // call reaches this check.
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
      System.err.println("Error - exception thrown in finalizer of CoreENCDataset.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetDescription(long handle);
  private static native String nativeGetName(long handle);
  private static native String nativeGetVolumeName(long handle);
  private static native boolean nativeGetAuthorized(long handle);
  private static native long nativeCreate();
  private static native long nativeGetExtent(long handle);
  private static native void nativeDestroy(long handle);
}
