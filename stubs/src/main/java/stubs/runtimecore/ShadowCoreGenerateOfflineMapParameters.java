/*
 * Stand-in for the native runtime core: the natives of CoreGenerateOfflineMapParameters. The
 * parameters are a plain holder of what callers set (OfflineMapParams); a new one holds zero,
 * false or null in each field, and includes the basemap.
 */
package stubs.runtimecore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.sytenix.internal.jni.CoreGenerateOfflineMapParameters")
public class ShadowCoreGenerateOfflineMapParameters {

  /** The fields of one parameters object; enum fields hold the Core enum's value. */
  public static final class OfflineMapParams {
    public Object areaOfInterest;
    public double minScale;
    public double maxScale;
    public Object itemInfo;
    public int attachmentSyncDirection;
    public int destinationTableRowFilter;
    public int esriVectorTilesDownloadOption;
    public int onlineOnlyServicesOption;
    public int returnLayerAttachmentOption;
    public int updateMode;
    public boolean continueOnErrors;
    public boolean includeBasemap = true;
    public boolean returnSchemaOnlyForEditableLayers;
    public boolean definitionExpressionFilterEnabled;
    public String referenceBasemapDirectory;
    public String referenceBasemapFilename = "";
  }

  static OfflineMapParams params(long handle) {
    return NativeObjects.get(handle);
  }

  @Implementation protected static long nativeCreate() { return NativeObjects.handleOf(new OfflineMapParams()); }
  @Implementation protected static long nativeCreateWithGeometryArg1Arg2(long geometry, double minScale, double maxScale) {
    OfflineMapParams p = new OfflineMapParams();
    p.areaOfInterest = NativeObjects.get(geometry);
    p.minScale = minScale;
    p.maxScale = maxScale;
    return NativeObjects.handleOf(p);
  }
  @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }

  @Implementation protected static long nativeGetAreaOfInterest(long handle) { return NativeObjects.handleOf(params(handle).areaOfInterest); }
  @Implementation protected static void nativeSetAreaOfInterest(long handle, long geometry) { params(handle).areaOfInterest = NativeObjects.get(geometry); }
  @Implementation protected static long nativeGetItemInfo(long handle) { return NativeObjects.handleOf(params(handle).itemInfo); }
  @Implementation protected static void nativeSetItemInfo(long handle, long itemInfo) { params(handle).itemInfo = NativeObjects.get(itemInfo); }
  @Implementation protected static double nativeGetMinScale(long handle) { return params(handle).minScale; }
  @Implementation protected static void nativeSetMinScale(long handle, double value) { params(handle).minScale = value; }
  @Implementation protected static double nativeGetMaxScale(long handle) { return params(handle).maxScale; }
  @Implementation protected static void nativeSetMaxScale(long handle, double value) { params(handle).maxScale = value; }

  @Implementation protected static int nativeGetAttachmentSyncDirection(long handle) { return params(handle).attachmentSyncDirection; }
  @Implementation protected static void nativeSetAttachmentSyncDirection(long handle, int value) { params(handle).attachmentSyncDirection = value; }
  @Implementation protected static int nativeGetDestinationTableRowFilter(long handle) { return params(handle).destinationTableRowFilter; }
  @Implementation protected static void nativeSetDestinationTableRowFilter(long handle, int value) { params(handle).destinationTableRowFilter = value; }
  @Implementation protected static int nativeGetEsriVectorTilesDownloadOption(long handle) { return params(handle).esriVectorTilesDownloadOption; }
  @Implementation protected static void nativeSetEsriVectorTilesDownloadOption(long handle, int value) { params(handle).esriVectorTilesDownloadOption = value; }
  @Implementation protected static int nativeGetOnlineOnlyServicesOption(long handle) { return params(handle).onlineOnlyServicesOption; }
  @Implementation protected static void nativeSetOnlineOnlyServicesOption(long handle, int value) { params(handle).onlineOnlyServicesOption = value; }
  @Implementation protected static int nativeGetReturnLayerAttachmentOption(long handle) { return params(handle).returnLayerAttachmentOption; }
  @Implementation protected static void nativeSetReturnLayerAttachmentOption(long handle, int value) { params(handle).returnLayerAttachmentOption = value; }
  @Implementation protected static int nativeGetUpdateMode(long handle) { return params(handle).updateMode; }
  @Implementation protected static void nativeSetUpdateMode(long handle, int value) { params(handle).updateMode = value; }

  @Implementation protected static boolean nativeGetContinueOnErrors(long handle) { return params(handle).continueOnErrors; }
  @Implementation protected static void nativeSetContinueOnErrors(long handle, boolean value) { params(handle).continueOnErrors = value; }
  @Implementation protected static boolean nativeGetIncludeBasemap(long handle) { return params(handle).includeBasemap; }
  @Implementation protected static void nativeSetIncludeBasemap(long handle, boolean value) { params(handle).includeBasemap = value; }
  @Implementation protected static boolean nativeGetReturnSchemaOnlyForEditableLayers(long handle) { return params(handle).returnSchemaOnlyForEditableLayers; }
  @Implementation protected static void nativeSetReturnSchemaOnlyForEditableLayers(long handle, boolean value) { params(handle).returnSchemaOnlyForEditableLayers = value; }
  @Implementation protected static boolean nativeIsDefinitionExpressionFilterEnabled(long handle) { return params(handle).definitionExpressionFilterEnabled; }
  @Implementation protected static void nativeSetDefinitionExpressionFilterEnabled(long handle, boolean value) { params(handle).definitionExpressionFilterEnabled = value; }

  @Implementation protected static String nativeGetReferenceBasemapDirectory(long handle) { return params(handle).referenceBasemapDirectory; }
  @Implementation protected static void nativeSetReferenceBasemapDirectory(long handle, String value) { params(handle).referenceBasemapDirectory = value; }
  @Implementation protected static String nativeGetReferenceBasemapFilename(long handle) { return params(handle).referenceBasemapFilename; }
  @Implementation protected static void nativeSetReferenceBasemapFilename(long handle, String value) { params(handle).referenceBasemapFilename = value; }
}
