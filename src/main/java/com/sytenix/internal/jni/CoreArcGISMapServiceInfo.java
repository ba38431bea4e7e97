/*
 * Gives read-only access to a native map service description. Every getter passes getHandle() to a
 * static native method and either returns the value directly or wraps a returned handle with the
 * matching factory, so nothing is cached in Java. Strings cross JNI here as Java Strings, not as
 * UTF-8 byte arrays. The static initializer calls ArcGISEnvironment.initialize() when the class is
 * initialized, before any of its native methods can be reached. toJSON and fromJSON convert
 * between the native object and JSON text, and close, dispose and the finalizer all route through
 * disposeInner.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native arc gis map service info through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreArcGISMapServiceInfo implements Closeable, CoreJSONSerializable {
  static {
    ArcGISEnvironment.initialize();
  }

  /**
   * Native pointer. A value of 0 means no object, either because none was assigned or because the
   * wrapper has been disposed.
   */
  protected long mHandle;

  /**
   * Flips to true only once, which guards the single nativeDestroy call.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Creates a wrapper with mHandle at 0, and createCoreArcGISMapServiceInfoFromHandle assigns the
   * handle afterwards.
   */
  public CoreArcGISMapServiceInfo() {
  }

  /**
   * A zero handle gives null. Any other handle is stored in a new wrapper, which then owns it.
   */
  public static CoreArcGISMapServiceInfo createCoreArcGISMapServiceInfoFromHandle(long handle) {
    CoreArcGISMapServiceInfo result = null;
    if (handle != 0) {
      result = new CoreArcGISMapServiceInfo();
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * Returns 0 after dispose.
   */
  public long getHandle() {
    return mHandle;
  }

  public String getAttribution() {
    return nativeGetAttribution(getHandle());
  }

  public CoreMapServiceCapabilities getCapabilities() {
    // Each call asks native code again, because the Java side keeps no copy of the capabilities.
    return CoreMapServiceCapabilities.createCoreMapServiceCapabilitiesFromHandle(nativeGetCapabilities(getHandle()));
  }

  public String getCurrentVersion() {
    return nativeGetCurrentVersion(getHandle());
  }

  public String getDescription() {
    return nativeGetDescription(getHandle());
  }

  public CoreServiceDocumentInfo getDocumentInfo() {
    return CoreServiceDocumentInfo.createCoreServiceDocumentInfoFromHandle(nativeGetDocumentInfo(getHandle()));
  }

  public boolean getExportTileCacheCompactV2Allowed() {
    return nativeGetExportTileCacheCompactV2Allowed(getHandle());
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

  public CoreArray getLayerInfos() {
    // The returned handle is wrapped by CoreArray.createFromHandle, as are the other array getters
    // in this class.
    return CoreArray.createFromHandle(nativeGetLayerInfos(getHandle()));
  }

  public String getMapName() {
    return nativeGetMapName(getHandle());
  }

  public int getMaxExportTilesCount() {
    return nativeGetMaxExportTilesCount(getHandle());
  }

  public int getMaxImageHeight() {
    return nativeGetMaxImageHeight(getHandle());
  }

  public int getMaxImageWidth() {
    return nativeGetMaxImageWidth(getHandle());
  }

  public int getMaxRecordCount() {
    return nativeGetMaxRecordCount(getHandle());
  }

  public double getMaxScale() {
    return nativeGetMaxScale(getHandle());
  }

  public double getMinScale() {
    return nativeGetMinScale(getHandle());
  }

  public String getServiceDescription() {
    return nativeGetServiceDescription(getHandle());
  }

  public CoreServiceType getServiceSourceType() {
    // The int code from native code is turned into a CoreServiceType by fromValue.
    return CoreServiceType.fromValue(nativeGetServiceSourceType(getHandle()));
  }

  public boolean getSingleFusedMapCache() {
    return nativeGetSingleFusedMapCache(getHandle());
  }

  public CoreSpatialReference getSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
  }

  public CoreArray getSupportedImageFormatTypes() {
    return CoreArray.createFromHandle(nativeGetSupportedImageFormatTypes(getHandle()));
  }

  public boolean getSupportsDynamicLayers() {
    return nativeGetSupportsDynamicLayers(getHandle());
  }

  public CoreArray getTableInfos() {
    return CoreArray.createFromHandle(nativeGetTableInfos(getHandle()));
  }

  public CoreTileInfo getTileInfo() {
    return CoreTileInfo.createCoreTileInfoFromHandle(nativeGetTileInfo(getHandle()));
  }

  public CoreArray getTileServers() {
    return CoreArray.createFromHandle(nativeGetTileServers(getHandle()));
  }

  public CoreServiceTimeInfo getTimeInfo() {
    return CoreServiceTimeInfo.createCoreServiceTimeInfoFromHandle(nativeGetTimeInfo(getHandle()));
  }

  public CoreUnit getUnit() {
    return CoreUnit.createCoreUnitFromHandle(nativeGetUnit(getHandle()));
  }

  public CoreDictionary getUnknownJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }

  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }

  public String getUrl() {
    return nativeGetUrl(getHandle());
  }

  public String toJSON() {
    // Serializes the native object as it stands at this call.
    return nativeToJSON(getHandle());
  }

  public static CoreArcGISMapServiceInfo fromJSON(String json) {
    // If nativeFromJSON returns 0, this method returns null.
    return CoreArcGISMapServiceInfo.createCoreArcGISMapServiceInfoFromHandle(nativeFromJSON(json));
  }

  @Override
  public void close() {
    // Forwards to dispose so that try-with-resources releases the native object.
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Only the first of close, dispose or finalize wins compareAndSet and destroys the handle,
    // even when they race. Later calls do nothing.
    if (mDisposed.compareAndSet(false, true)) {
      // A wrapper that never received a handle skips nativeDestroy.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroing the field makes getHandle return 0 from then on.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // An exception from disposeInner is printed and swallowed, so super.finalize still runs and
    // nothing escapes the finalizer.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreArcGISMapServiceInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetAttribution(long handle);
  private static native String nativeGetCurrentVersion(long handle);
  private static native String nativeGetDescription(long handle);
  private static native String nativeGetMapName(long handle);
  private static native String nativeGetServiceDescription(long handle);
  private static native String nativeGetUrl(long handle);
  private static native String nativeToJSON(long handle);
  private static native boolean nativeGetExportTileCacheCompactV2Allowed(long handle);
  private static native boolean nativeGetExportTilesAllowed(long handle);
  private static native boolean nativeGetSingleFusedMapCache(long handle);
  private static native boolean nativeGetSupportsDynamicLayers(long handle);
  private static native double nativeGetMaxScale(long handle);
  private static native double nativeGetMinScale(long handle);
  private static native int nativeGetMaxExportTilesCount(long handle);
  private static native int nativeGetMaxImageHeight(long handle);
  private static native int nativeGetMaxImageWidth(long handle);
  private static native int nativeGetMaxRecordCount(long handle);
  private static native int nativeGetServiceSourceType(long handle);
  private static native long nativeFromJSON(String json);
  private static native long nativeGetCapabilities(long handle);
  private static native long nativeGetDocumentInfo(long handle);
  private static native long nativeGetFullExtent(long handle);
  private static native long nativeGetInitialExtent(long handle);
  private static native long nativeGetLayerInfos(long handle);
  private static native long nativeGetSpatialReference(long handle);
  private static native long nativeGetSupportedImageFormatTypes(long handle);
  private static native long nativeGetTableInfos(long handle);
  private static native long nativeGetTileInfo(long handle);
  private static native long nativeGetTileServers(long handle);
  private static native long nativeGetTimeInfo(long handle);
  private static native long nativeGetUnit(long handle);
  private static native long nativeGetUnknownJSON(long handle);
  private static native long nativeGetUnsupportedJSON(long handle);
  /**
   * This is the only native method that releases the object, and disposeInner calls it at most
   * once.
   */
  private static native void nativeDestroy(long handle);
}
