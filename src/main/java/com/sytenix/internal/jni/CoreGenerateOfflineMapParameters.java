/*
 * Mirrors a native parameter set for offline-map generation: each getter reads one setting through
 * the handle and each setter writes one back. The Java object stores only the handle and a
 * disposed flag, so every read reflects the native state at that moment. Enum settings cross as
 * ints, converted with fromValue on the way out and getValue on the way in. Object settings cross
 * as handles, with a null argument sent as zero. A new instance either creates a native object
 * (empty, or from a geometry and two numbers) or adopts an existing handle through the factory.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native generate offline map parameters through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreGenerateOfflineMapParameters implements Closeable {
  static {
    // Class initialization calls this before any constructor here can reach nativeCreate.
    ArcGISEnvironment.initialize();
  }

  /**
   * Set by one of the three constructors and zeroed by disposeInner after the native destroy.
   */
  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Creates a fresh native parameter object that this wrapper owns.
   */
  public CoreGenerateOfflineMapParameters() {
    mHandle = nativeCreate();
  }

  /**
   * Private, so adopting an existing handle happens only through the factory, which screens out
   * zero.
   */
  private CoreGenerateOfflineMapParameters(long handle) {
    mHandle = handle;
  }

  /**
   * A null geometry is sent as handle zero; arg1 and arg2 go to native code unchanged.
   */
  public CoreGenerateOfflineMapParameters(CoreGeometry geometry, double arg1, double arg2) {
    mHandle = nativeCreateWithGeometryArg1Arg2((geometry != null ? geometry.getHandle() : 0), arg1, arg2);
  }

  /**
   * Gives null for zero. Otherwise the new wrapper owns the handle and destroys it on dispose or
   * finalization.
   */
  public static CoreGenerateOfflineMapParameters createCoreGenerateOfflineMapParametersFromHandle(long handle) {
    CoreGenerateOfflineMapParameters result = null;
    if (handle != 0) {
      result = new CoreGenerateOfflineMapParameters(handle);
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreGeometry getAreaOfInterest() {
    return CoreGeometry.createFromHandle(nativeGetAreaOfInterest(getHandle()));
  }

  /**
   * The int from native code is mapped back through fromValue; the other enum getters below follow
   * the same pattern.
   */
  public CoreAttachmentSyncDirection getAttachmentSyncDirection() {
    return CoreAttachmentSyncDirection.fromValue(nativeGetAttachmentSyncDirection(getHandle()));
  }

  public boolean getContinueOnErrors() {
    return nativeGetContinueOnErrors(getHandle());
  }

  public CoreDestinationTableRowFilter getDestinationTableRowFilter() {
    return CoreDestinationTableRowFilter.fromValue(nativeGetDestinationTableRowFilter(getHandle()));
  }

  public CoreEsriVectorTilesDownloadOption getEsriVectorTilesDownloadOption() {
    return CoreEsriVectorTilesDownloadOption.fromValue(nativeGetEsriVectorTilesDownloadOption(getHandle()));
  }

  public boolean getIncludeBasemap() {
    return nativeGetIncludeBasemap(getHandle());
  }

  public boolean isDefinitionExpressionFilterEnabled() {
    return nativeIsDefinitionExpressionFilterEnabled(getHandle());
  }

  public CoreOfflineMapItemInfo getItemInfo() {
    return CoreOfflineMapItemInfo.createCoreOfflineMapItemInfoFromHandle(nativeGetItemInfo(getHandle()));
  }

  /**
   * Read from native code on each call. Java applies no range check to either scale, and
   * setMaxScale and setMinScale write them separately.
   */
  public double getMaxScale() {
    return nativeGetMaxScale(getHandle());
  }

  public double getMinScale() {
    return nativeGetMinScale(getHandle());
  }

  public CoreOnlineOnlyServicesOption getOnlineOnlyServicesOption() {
    return CoreOnlineOnlyServicesOption.fromValue(nativeGetOnlineOnlyServicesOption(getHandle()));
  }

  public String getReferenceBasemapDirectory() {
    return nativeGetReferenceBasemapDirectory(getHandle());
  }

  public String getReferenceBasemapFilename() {
    return nativeGetReferenceBasemapFilename(getHandle());
  }

  public CoreReturnLayerAttachmentOption getReturnLayerAttachmentOption() {
    return CoreReturnLayerAttachmentOption.fromValue(nativeGetReturnLayerAttachmentOption(getHandle()));
  }

  public boolean getReturnSchemaOnlyForEditableLayers() {
    return nativeGetReturnSchemaOnlyForEditableLayers(getHandle());
  }

  public CoreGenerateOfflineMapUpdateMode getUpdateMode() {
    return CoreGenerateOfflineMapUpdateMode.fromValue(nativeGetUpdateMode(getHandle()));
  }

  /**
   * A null geometry is passed as zero, the same as in the geometry constructor.
   */
  public void setAreaOfInterest(CoreGeometry geometry) {
    nativeSetAreaOfInterest(getHandle(), (geometry != null ? geometry.getHandle() : 0));
  }

  /**
   * getValue is called on the argument, so passing null throws NullPointerException before native
   * code runs. The other enum setters behave the same way.
   */
  public void setAttachmentSyncDirection(CoreAttachmentSyncDirection attachmentSyncDirection) {
    nativeSetAttachmentSyncDirection(getHandle(), attachmentSyncDirection.getValue());
  }

  public void setContinueOnErrors(boolean value) {
    nativeSetContinueOnErrors(getHandle(), value);
  }

  public void setDestinationTableRowFilter(CoreDestinationTableRowFilter destinationTableRowFilter) {
    nativeSetDestinationTableRowFilter(getHandle(), destinationTableRowFilter.getValue());
  }

  public void setEsriVectorTilesDownloadOption(CoreEsriVectorTilesDownloadOption esriVectorTilesDownloadOption) {
    nativeSetEsriVectorTilesDownloadOption(getHandle(), esriVectorTilesDownloadOption.getValue());
  }

  public void setIncludeBasemap(boolean value) {
    nativeSetIncludeBasemap(getHandle(), value);
  }

  public void setDefinitionExpressionFilterEnabled(boolean value) {
    nativeSetDefinitionExpressionFilterEnabled(getHandle(), value);
  }

  /**
   * A null item info is sent as handle zero.
   */
  public void setItemInfo(CoreOfflineMapItemInfo offlineMapItemInfo) {
    nativeSetItemInfo(getHandle(), (offlineMapItemInfo != null ? offlineMapItemInfo.getHandle() : 0));
  }

  public void setMaxScale(double value) {
    nativeSetMaxScale(getHandle(), value);
  }

  public void setMinScale(double value) {
    nativeSetMinScale(getHandle(), value);
  }

  public void setOnlineOnlyServicesOption(CoreOnlineOnlyServicesOption onlineOnlyServicesOption) {
    nativeSetOnlineOnlyServicesOption(getHandle(), onlineOnlyServicesOption.getValue());
  }

  /**
   * The string is handed to native code as given; Java does no path or null check here.
   */
  public void setReferenceBasemapDirectory(String value) {
    nativeSetReferenceBasemapDirectory(getHandle(), value);
  }

  public void setReferenceBasemapFilename(String value) {
    nativeSetReferenceBasemapFilename(getHandle(), value);
  }

  public void setReturnLayerAttachmentOption(CoreReturnLayerAttachmentOption returnLayerAttachmentOption) {
    nativeSetReturnLayerAttachmentOption(getHandle(), returnLayerAttachmentOption.getValue());
  }

  public void setReturnSchemaOnlyForEditableLayers(boolean value) {
    nativeSetReturnSchemaOnlyForEditableLayers(getHandle(), value);
  }

  public void setUpdateMode(CoreGenerateOfflineMapUpdateMode generateOfflineMapUpdateMode) {
    nativeSetUpdateMode(getHandle(), generateOfflineMapUpdateMode.getValue());
  }

  /**
   * close and dispose share disposeInner, so try-with-resources can be combined with an explicit
   * dispose without a double destroy.
   */
  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  /**
   * After this runs, getHandle returns zero, and any later getter or setter hands zero to native
   * code.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  /**
   * Errors during release are printed, not thrown, and super.finalize still runs in finally.
   */
  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGenerateOfflineMapParameters.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetReferenceBasemapDirectory(long handle);
  private static native String nativeGetReferenceBasemapFilename(long handle);
  private static native boolean nativeGetContinueOnErrors(long handle);
  private static native boolean nativeGetIncludeBasemap(long handle);
  private static native boolean nativeGetReturnSchemaOnlyForEditableLayers(long handle);
  private static native boolean nativeIsDefinitionExpressionFilterEnabled(long handle);
  private static native double nativeGetMaxScale(long handle);
  private static native double nativeGetMinScale(long handle);
  private static native int nativeGetAttachmentSyncDirection(long handle);
  private static native int nativeGetDestinationTableRowFilter(long handle);
  private static native int nativeGetEsriVectorTilesDownloadOption(long handle);
  private static native int nativeGetOnlineOnlyServicesOption(long handle);
  private static native int nativeGetReturnLayerAttachmentOption(long handle);
  private static native int nativeGetUpdateMode(long handle);
  private static native long nativeCreate();
  private static native long nativeCreateWithGeometryArg1Arg2(long geometry, double arg1, double arg2);
  private static native long nativeGetAreaOfInterest(long handle);
  private static native long nativeGetItemInfo(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeSetAreaOfInterest(long handle, long geometry);
  private static native void nativeSetAttachmentSyncDirection(long handle, int attachmentSyncDirection);
  private static native void nativeSetContinueOnErrors(long handle, boolean value);
  private static native void nativeSetDefinitionExpressionFilterEnabled(long handle, boolean value);
  private static native void nativeSetDestinationTableRowFilter(long handle, int destinationTableRowFilter);
  private static native void nativeSetEsriVectorTilesDownloadOption(long handle, int esriVectorTilesDownloadOption);
  private static native void nativeSetIncludeBasemap(long handle, boolean value);
  private static native void nativeSetItemInfo(long handle, long offlineMapItemInfo);
  private static native void nativeSetMaxScale(long handle, double value);
  private static native void nativeSetMinScale(long handle, double value);
  private static native void nativeSetOnlineOnlyServicesOption(long handle, int onlineOnlyServicesOption);
  private static native void nativeSetReferenceBasemapDirectory(long handle, String value);
  private static native void nativeSetReferenceBasemapFilename(long handle, String value);
  private static native void nativeSetReturnLayerAttachmentOption(long handle, int returnLayerAttachmentOption);
  private static native void nativeSetReturnSchemaOnlyForEditableLayers(long handle, boolean value);
  private static native void nativeSetUpdateMode(long handle, int generateOfflineMapUpdateMode);
}
