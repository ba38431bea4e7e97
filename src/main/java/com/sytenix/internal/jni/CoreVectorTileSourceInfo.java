/*
 * Read-only Java view of the metadata that a native vector tile source reports. Its only
 * constructor creates no native object, so instances come from
 * createCoreVectorTileSourceInfoFromHandle, such as the one CoreVectorTileCache.getSourceInfo
 * returns. Every getter queries native code again through the stored handle: object-valued results
 * come back as new wrappers around native handles, text comes back as UTF-8 byte arrays decoded
 * here, and numbers and flags pass through unchanged. Disposal destroys the native object once and
 * zeroes the handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreVectorTileSourceInfo implements Closeable, CoreInstanceId {

  static {
    // Executed at class initialization, ahead of any static native call made by this class.
    ArcGISEnvironment.initialize();
  }

  /**
   * Set by the handle factory here; it is 0 before that and after disposal.
   */
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private volatile Long mInstanceId;

  public CoreVectorTileSourceInfo() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreVectorTileSourceInfo createCoreVectorTileSourceInfoFromHandle(final long handle) {
    CoreVectorTileSourceInfo result = null;
    if (handle != 0) {
      result = new CoreVectorTileSourceInfo();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    if (mInstanceId == null) {
      // Fetched lazily from native code and cached, so the id stays fixed after the first call.
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public CoreVectorTileStyle getDefaultStyle() {
    // If native code returns handle 0, the style factory gives null; otherwise the caller owns the
    // new wrapper and should dispose it.
    return CoreVectorTileStyle.createCoreVectorTileStyleFromHandle(nativeGetDefaultStyle(getHandle()));
  }

  public String getDefaultStyleURI() {
    // UTF-8 bytes from native code are decoded here; a null array maps to null, not to an empty
    // String.
    byte[] bytes = nativeGetDefaultStyleURI(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public boolean getExportTilesAllowed() {
    return nativeGetExportTilesAllowed(getHandle());
  }

  public CoreEnvelope getFullExtent() {
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetFullExtent(getHandle()));
  }

  public CoreEnvelope getInitialExtent() {
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetInitialExtent(getHandle()));
  }

  public CoreArray getLevelsOfDetail() {
    // Returned as a generic CoreArray wrapper; element types are not checked on the Java side.
    return CoreArray.createCoreArrayFromHandle(nativeGetLevelsOfDetail(getHandle()));
  }

  public int getMaxExportTilesCount() {
    // Passed straight through from native code with no range check in Java.
    return nativeGetMaxExportTilesCount(getHandle());
  }

  public double getMaxScale() {
    return nativeGetMaxScale(getHandle());
  }

  public double getMinScale() {
    return nativeGetMinScale(getHandle());
  }

  public String getName() {
    byte[] bytes = nativeGetName(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public CorePoint getOrigin() {
    return CorePoint.createCorePointFromHandle(nativeGetOrigin(getHandle()));
  }

  public CoreSpatialReference getSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
  }

  public String getUri() {
    // Decoded the same way as the other text getters: UTF-8 bytes, with null kept as null.
    byte[] bytes = nativeGetUri(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public String getVersion() {
    byte[] bytes = nativeGetVersion(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  private static native long nativeGetInstanceId(long handle);
  private static native long nativeGetDefaultStyle(long handle);
  private static native byte[] nativeGetDefaultStyleURI(long handle);
  private static native boolean nativeGetExportTilesAllowed(long handle);
  private static native long nativeGetFullExtent(long handle);
  private static native long nativeGetInitialExtent(long handle);
  private static native long nativeGetLevelsOfDetail(long handle);
  private static native int nativeGetMaxExportTilesCount(long handle);
  private static native double nativeGetMaxScale(long handle);
  private static native double nativeGetMinScale(long handle);
  private static native byte[] nativeGetName(long handle);
  private static native long nativeGetOrigin(long handle);
  private static native long nativeGetSpatialReference(long handle);
  private static native byte[] nativeGetUri(long handle);
  private static native byte[] nativeGetVersion(long handle);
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
      System.err.println("Error - exception thrown in finalizer of CoreVectorTileSourceInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
