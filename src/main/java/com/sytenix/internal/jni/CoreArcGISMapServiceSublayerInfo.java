/*
 * Exposes a native description of one map service sublayer as a read-only Java object. Each getter
 * hands getHandle() to a static native method and returns booleans, numbers and Strings directly.
 * It turns int codes into enums with fromValue and wraps returned handles with the matching
 * factory. The Java side caches nothing, so each call reads the native object afresh. getField
 * adds a lookup by field name, and toJSON and fromJSON convert to and from JSON text. close,
 * dispose and finalize all end in disposeInner, where mDisposed lets the native object be
 * destroyed at most once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native arc gis map service sublayer info through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreArcGISMapServiceSublayerInfo implements Closeable, CoreJSONSerializable {
  static {
    ArcGISEnvironment.initialize();
  }

  /**
   * Raw native pointer. It is 0 before a handle is assigned and after disposal.
   */
  protected long mHandle;

  /**
   * Set on the first disposal so that nativeDestroy is never called twice for the same handle.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Leaves mHandle at 0 until the FromHandle factory assigns it.
   */
  public CoreArcGISMapServiceSublayerInfo() {
  }

  /**
   * Returns null for handle 0, so fromJSON and other callers must check for null. A non-zero
   * handle is adopted by the new wrapper.
   */
  public static CoreArcGISMapServiceSublayerInfo createCoreArcGISMapServiceSublayerInfoFromHandle(long handle) {
    CoreArcGISMapServiceSublayerInfo result = null;
    if (handle != 0) {
      result = new CoreArcGISMapServiceSublayerInfo();
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * Returns 0 once the wrapper has been disposed.
   */
  public long getHandle() {
    return mHandle;
  }

  public String getAttribution() {
    return nativeGetAttribution(getHandle());
  }

  public boolean getCanModifyLayer() {
    return nativeGetCanModifyLayer(getHandle());
  }

  public boolean getCanScaleSymbols() {
    return nativeGetCanScaleSymbols(getHandle());
  }

  public CoreMapServiceCapabilities getCapabilities() {
    return CoreMapServiceCapabilities.createCoreMapServiceCapabilitiesFromHandle(nativeGetCapabilities(getHandle()));
  }

  public CoreElement getDefaultSubtypeCode() {
    // The subtype code comes back as a native element handle wrapped in CoreElement, not as a Java
    // number.
    return CoreElement.createCoreElementFromHandle(nativeGetDefaultSubtypeCode(getHandle()));
  }

  public boolean getDefaultVisibility() {
    return nativeGetDefaultVisibility(getHandle());
  }

  public String getDefinitionExpression() {
    return nativeGetDefinitionExpression(getHandle());
  }

  public String getDescription() {
    return nativeGetDescription(getHandle());
  }

  public String getDisplayFieldName() {
    return nativeGetDisplayFieldName(getHandle());
  }

  public CoreDrawingInfo getDrawingInfo() {
    return CoreDrawingInfo.createCoreDrawingInfoFromHandle(nativeGetDrawingInfo(getHandle()));
  }

  public double getEffectiveMaxScale() {
    // The effective scales and the declared scales are separate native reads; this wrapper does
    // not derive one from the other.
    return nativeGetEffectiveMaxScale(getHandle());
  }

  public double getEffectiveMinScale() {
    return nativeGetEffectiveMinScale(getHandle());
  }

  public CoreEnvelope getExtent() {
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
  }

  public CoreArray getFeatureSubtypes() {
    // Each array getter in this class wraps its handle with CoreArray.createFromHandle.
    return CoreArray.createFromHandle(nativeGetFeatureSubtypes(getHandle()));
  }

  public CoreArray getFeatureTypes() {
    return CoreArray.createFromHandle(nativeGetFeatureTypes(getHandle()));
  }

  public CoreArray getFields() {
    return CoreArray.createFromHandle(nativeGetFields(getHandle()));
  }

  public CoreGeometryType getGeometryType() {
    // The native int code is mapped to CoreGeometryType by fromValue.
    return CoreGeometryType.fromValue(nativeGetGeometryType(getHandle()));
  }

  public boolean getHasAttachments() {
    return nativeGetHasAttachments(getHandle());
  }

  public boolean getHasLabels() {
    return nativeGetHasLabels(getHandle());
  }

  public boolean getHasM() {
    return nativeGetHasM(getHandle());
  }

  public boolean getHasZ() {
    return nativeGetHasZ(getHandle());
  }

  public boolean isDataVersioned() {
    return nativeIsDataVersioned(getHandle());
  }

  public long getMaxRecordCount() {
    // Returned here as a long, whereas CoreArcGISMapServiceInfo returns its record count as an
    // int.
    return nativeGetMaxRecordCount(getHandle());
  }

  public double getMaxScale() {
    return nativeGetMaxScale(getHandle());
  }

  public double getMinScale() {
    return nativeGetMinScale(getHandle());
  }

  public CoreOwnershipBasedAccessControlInfo getOwnershipBasedAccessControl() {
    return CoreOwnershipBasedAccessControlInfo.createCoreOwnershipBasedAccessControlInfoFromHandle(nativeGetOwnershipBasedAccessControl(getHandle()));
  }

  public CoreIdInfo getParentLayerInfo() {
    // The parent is wrapped as a CoreIdInfo through createFromHandle.
    return CoreIdInfo.createFromHandle(nativeGetParentLayerInfo(getHandle()));
  }

  public CoreArray getRelationshipInfos() {
    return CoreArray.createFromHandle(nativeGetRelationshipInfos(getHandle()));
  }

  public long getServiceLayerId() {
    // The layer id is a long read straight from native code.
    return nativeGetServiceLayerId(getHandle());
  }

  public String getServiceLayerName() {
    return nativeGetServiceLayerName(getHandle());
  }

  public CoreArray getSublayerInfos() {
    // The sublayer infos come back as a handle wrapped by CoreArray.createFromHandle.
    return CoreArray.createFromHandle(nativeGetSublayerInfos(getHandle()));
  }

  public CoreArcGISMapServiceSublayerType getSublayerType() {
    // fromValue turns the native int into a CoreArcGISMapServiceSublayerType.
    return CoreArcGISMapServiceSublayerType.fromValue(nativeGetSublayerType(getHandle()));
  }

  public String getSubtypeField() {
    return nativeGetSubtypeField(getHandle());
  }

  public boolean getSupportsAdvancedQueries() {
    return nativeGetSupportsAdvancedQueries(getHandle());
  }

  public boolean getSupportsStatistics() {
    return nativeGetSupportsStatistics(getHandle());
  }

  public CoreLayerTimeInfo getTimeInfo() {
    return CoreLayerTimeInfo.createCoreLayerTimeInfoFromHandle(nativeGetTimeInfo(getHandle()));
  }

  public String getTypeIdFieldName() {
    return nativeGetTypeIdFieldName(getHandle());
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

  public boolean getUseStandardizedQueries() {
    return nativeGetUseStandardizedQueries(getHandle());
  }

  public String getVersion() {
    return nativeGetVersion(getHandle());
  }

  public CoreField getField(String fieldName) {
    // fieldName is passed to native code as a Java String, and the returned handle is wrapped as a
    // CoreField.
    return CoreField.createCoreFieldFromHandle(nativeGetField(getHandle(), fieldName));
  }

  public String toJSON() {
    // The JSON is produced from the native object's current state on each call.
    return nativeToJSON(getHandle());
  }

  public static CoreArcGISMapServiceSublayerInfo fromJSON(String json) {
    // If nativeFromJSON returns 0, the result is null.
    return CoreArcGISMapServiceSublayerInfo.createCoreArcGISMapServiceSublayerInfoFromHandle(nativeFromJSON(json));
  }

  @Override
  public void close() {
    // Makes the wrapper usable in try-with-resources.
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Only the first caller among close, dispose and the finalizer wins compareAndSet and reaches
    // nativeDestroy.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // After this line, getHandle returns 0 for the rest of the object's life.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Disposing from the finalizer also releases wrappers that were never closed.
      disposeInner();
    } catch (Exception e) {
      // Exceptions are printed rather than rethrown, so super.finalize in the finally block still
      // runs.
      System.err.println("Error - exception thrown in finalizer of CoreArcGISMapServiceSublayerInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * All native methods are static and take the handle explicitly. nativeGetField is the only one
   * that takes an argument besides the handle.
   */
  private static native String nativeGetAttribution(long handle);
  private static native String nativeGetDefinitionExpression(long handle);
  private static native String nativeGetDescription(long handle);
  private static native String nativeGetDisplayFieldName(long handle);
  private static native String nativeGetServiceLayerName(long handle);
  private static native String nativeGetSubtypeField(long handle);
  private static native String nativeGetTypeIdFieldName(long handle);
  private static native String nativeGetUrl(long handle);
  private static native String nativeGetVersion(long handle);
  private static native String nativeToJSON(long handle);
  private static native boolean nativeGetCanModifyLayer(long handle);
  private static native boolean nativeGetCanScaleSymbols(long handle);
  private static native boolean nativeGetDefaultVisibility(long handle);
  private static native boolean nativeGetHasAttachments(long handle);
  private static native boolean nativeGetHasLabels(long handle);
  private static native boolean nativeGetHasM(long handle);
  private static native boolean nativeGetHasZ(long handle);
  private static native boolean nativeGetSupportsAdvancedQueries(long handle);
  private static native boolean nativeGetSupportsStatistics(long handle);
  private static native boolean nativeGetUseStandardizedQueries(long handle);
  private static native boolean nativeIsDataVersioned(long handle);
  private static native double nativeGetEffectiveMaxScale(long handle);
  private static native double nativeGetEffectiveMinScale(long handle);
  private static native double nativeGetMaxScale(long handle);
  private static native double nativeGetMinScale(long handle);
  private static native int nativeGetGeometryType(long handle);
  private static native int nativeGetSublayerType(long handle);
  private static native long nativeFromJSON(String json);
  private static native long nativeGetCapabilities(long handle);
  private static native long nativeGetDefaultSubtypeCode(long handle);
  private static native long nativeGetDrawingInfo(long handle);
  private static native long nativeGetExtent(long handle);
  private static native long nativeGetFeatureSubtypes(long handle);
  private static native long nativeGetFeatureTypes(long handle);
  private static native long nativeGetField(long handle, String fieldName);
  private static native long nativeGetFields(long handle);
  private static native long nativeGetMaxRecordCount(long handle);
  private static native long nativeGetOwnershipBasedAccessControl(long handle);
  private static native long nativeGetParentLayerInfo(long handle);
  private static native long nativeGetRelationshipInfos(long handle);
  private static native long nativeGetServiceLayerId(long handle);
  private static native long nativeGetSublayerInfos(long handle);
  private static native long nativeGetTimeInfo(long handle);
  private static native long nativeGetUnknownJSON(long handle);
  private static native long nativeGetUnsupportedJSON(long handle);
  private static native void nativeDestroy(long handle);
}
