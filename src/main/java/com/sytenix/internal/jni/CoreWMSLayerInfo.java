/*
 * Wraps a native WMS layer description behind a long handle and exposes its metadata through
 * read-only getters. Each getter passes the handle to a static native method and converts what
 * comes back. Text arrives as UTF-8 bytes and is decoded here, flags and sizes arrive as booleans
 * and ints, and nested objects arrive as handles that are wrapped in Java objects. Dispose, close
 * and finalization share one guarded path, so the native object is destroyed at most once and the
 * handle reads zero afterwards.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreWMSLayerInfo implements Closeable, CoreInstanceId {

  static {
    // Runs when the class is first initialized, so this setup happens before any native method of
    // the class can be called.
    ArcGISEnvironment.initialize();
  }

  /**
   * Zero means no native object, as after the no-argument constructor or after disposal.
   */
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private volatile Long mInstanceId;

  public CoreWMSLayerInfo() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreWMSLayerInfo createCoreWMSLayerInfoFromHandle(final long handle) {
    CoreWMSLayerInfo result = null;
    if (handle != 0) {
      result = new CoreWMSLayerInfo();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    // The id is fetched from native code on the first call and then cached, so later calls return
    // the stored value without touching the handle, even after dispose has zeroed it.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public String getDescription() {
    byte[] bytes = nativeGetDescription(getHandle());
    // A null byte array maps to null, not to an empty string.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public CoreEnvelope getExtent() {
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
  }

  public int getFixedImageHeight() {
    return nativeGetFixedImageHeight(getHandle());
  }

  public int getFixedImageWidth() {
    return nativeGetFixedImageWidth(getHandle());
  }

  public CoreArray getKeywords() {
    return CoreArray.createCoreArrayFromHandle(nativeGetKeywords(getHandle()));
  }

  public String getName() {
    byte[] bytes = nativeGetName(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public boolean getOpaque() {
    return nativeGetOpaque(getHandle());
  }

  public boolean getQueryable() {
    return nativeGetQueryable(getHandle());
  }

  public CoreArray getSpatialReferences() {
    return CoreArray.createCoreArrayFromHandle(nativeGetSpatialReferences(getHandle()));
  }

  public CoreArray getStyles() {
    return CoreArray.createCoreArrayFromHandle(nativeGetStyles(getHandle()));
  }

  public CoreArray getSublayerInfos() {
    return CoreArray.createCoreArrayFromHandle(nativeGetSublayerInfos(getHandle()));
  }

  public String getTitle() {
    byte[] bytes = nativeGetTitle(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  private static native long nativeGetInstanceId(long handle);
  private static native byte[] nativeGetDescription(long handle);
  private static native long nativeGetExtent(long handle);
  private static native int nativeGetFixedImageHeight(long handle);
  private static native int nativeGetFixedImageWidth(long handle);
  private static native long nativeGetKeywords(long handle);
  private static native byte[] nativeGetName(long handle);
  private static native boolean nativeGetOpaque(long handle);
  private static native boolean nativeGetQueryable(long handle);
  private static native long nativeGetSpatialReferences(long handle);
  private static native long nativeGetStyles(long handle);
  private static native long nativeGetSublayerInfos(long handle);
  private static native byte[] nativeGetTitle(long handle);
  /**
   * Public, so a bare handle can be released without a wrapper; on a wrapper, use dispose instead,
   * which also marks it disposed.
   */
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
      // A wrapper built by the no-argument constructor never received a handle, so there is
      // nothing to destroy.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Reset even when the handle was already zero, so getHandle reports zero after disposal.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // An exception here is logged rather than thrown, and super.finalize still runs in the
      // finally block.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreWMSLayerInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
