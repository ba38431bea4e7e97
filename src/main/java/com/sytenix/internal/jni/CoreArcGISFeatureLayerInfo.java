/*
 * Exposes the properties of one native feature layer description to Java through static native
 * functions that take the stored handle. Each public getter reads mHandle through getHandle and
 * makes one native call. It then returns the result in one of three ways: a String, boolean,
 * double or long is returned directly, an int code is converted with a fromValue method, and a
 * child handle is wrapped by another class's factory. The static block initializes
 * ArcGISEnvironment before any native call can run. close, dispose and finalize all lead to
 * disposeInner, which releases the handle at most once and then zeroes it, so getters called
 * afterwards pass 0 to native code.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native arc gis feature layer info through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreArcGISFeatureLayerInfo implements Closeable {
  static {
    // Runs when the JVM initializes this class, which always happens before any static native
    // method of the class can be invoked, so this setup precedes the first native call made from
    // here.
    ArcGISEnvironment.initialize();
  }

  /**
   * Address of the native object, or 0 when none was assigned or after disposeInner has run;
   * getters pass it to native code without checking it for 0.
   */
  protected long mHandle;

  /**
   * Its compareAndSet in disposeInner lets only the first of close, dispose or finalize destroy
   * the native object, even when two threads call at the same time.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Leaves mHandle at 0, so a wrapper built this way holds no native object until a handle is
   * assigned, as the factory below does.
   */
  public CoreArcGISFeatureLayerInfo() {
  }

  /**
   * Handle 0 yields null instead of an empty wrapper, so a getter elsewhere that wraps a native
   * result of 0 hands back null. Any other value goes into a new wrapper, which then destroys that
   * handle when it is closed or finalized. Example: 0 gives null, while a nonzero handle gives a
   * wrapper whose getHandle returns that same value.
   */
  public static CoreArcGISFeatureLayerInfo createCoreArcGISFeatureLayerInfoFromHandle(long handle) {
    CoreArcGISFeatureLayerInfo result = null;
    if (handle != 0) {
      result = new CoreArcGISFeatureLayerInfo();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * No value is cached on the Java side, so every call to this or any other getter goes back to
   * native code.
   */
  public boolean getAllowGeometryUpdates() {
    return nativeGetAllowGeometryUpdates(getHandle());
  }

  public String getAttribution() {
    return nativeGetAttribution(getHandle());
  }

  /**
   * Builds a new Java object on every call from the raw child handle, using that class's own
   * factory.
   */
  public CoreFeatureServiceCapabilities getCapabilities() {
    return CoreFeatureServiceCapabilities.createCoreFeatureServiceCapabilitiesFromHandle(nativeGetCapabilities(getHandle()));
  }

  public String getCimVersion() {
    return nativeGetCimVersion(getHandle());
  }

  public boolean getDataVersioned() {
    return nativeGetDataVersioned(getHandle());
  }

  public CoreElement getDefaultSubtypeCode() {
    return CoreElement.createCoreElementFromHandle(nativeGetDefaultSubtypeCode(getHandle()));
  }

  public boolean getDefaultVisibility() {
    return nativeGetDefaultVisibility(getHandle());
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

  public CoreEditFieldsInfo getEditFieldsInfo() {
    return CoreEditFieldsInfo.createCoreEditFieldsInfoFromHandle(nativeGetEditFieldsInfo(getHandle()));
  }

  public double getEffectiveMaxScale() {
    return nativeGetEffectiveMaxScale(getHandle());
  }

  public double getEffectiveMinScale() {
    return nativeGetEffectiveMinScale(getHandle());
  }

  public CoreEnvelope getExtent() {
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
  }

  /**
   * List-valued properties come back as one array handle passed to CoreArray.createFromHandle; the
   * element type is fixed by native code, not here.
   */
  public CoreArray getFeatureSubtypes() {
    return CoreArray.createFromHandle(nativeGetFeatureSubtypes(getHandle()));
  }

  public CoreArray getFeatureTemplates() {
    return CoreArray.createFromHandle(nativeGetFeatureTemplates(getHandle()));
  }

  public CoreArray getFeatureTypes() {
    return CoreArray.createFromHandle(nativeGetFeatureTypes(getHandle()));
  }

  public CoreArray getFields() {
    return CoreArray.createFromHandle(nativeGetFields(getHandle()));
  }

  /**
   * Native code returns the geometry type as an int code, which CoreGeometryType.fromValue maps to
   * an enum constant.
   */
  public CoreGeometryType getGeometryType() {
    return CoreGeometryType.fromValue(nativeGetGeometryType(getHandle()));
  }

  public String getGlobalIdFieldName() {
    return nativeGetGlobalIdFieldName(getHandle());
  }

  public boolean getHasAttachments() {
    return nativeGetHasAttachments(getHandle());
  }

  public boolean getHasM() {
    return nativeGetHasM(getHandle());
  }

  public boolean getHasZ() {
    return nativeGetHasZ(getHandle());
  }

  /**
   * Returned as a plain number, not wrapped, although its native function returns long just like
   * the handle-returning ones.
   */
  public long getMaxRecordCount() {
    return nativeGetMaxRecordCount(getHandle());
  }

  public double getMaxScale() {
    return nativeGetMaxScale(getHandle());
  }

  public double getMinScale() {
    return nativeGetMinScale(getHandle());
  }

  public String getObjectIdFieldName() {
    return nativeGetObjectIdFieldName(getHandle());
  }

  public CoreOwnershipBasedAccessControlInfo getOwnershipBasedAccessControl() {
    return CoreOwnershipBasedAccessControlInfo.createCoreOwnershipBasedAccessControlInfoFromHandle(nativeGetOwnershipBasedAccessControl(getHandle()));
  }

  public CoreArray getRelationshipInfos() {
    return CoreArray.createFromHandle(nativeGetRelationshipInfos(getHandle()));
  }

  public long getServiceLayerId() {
    return nativeGetServiceLayerId(getHandle());
  }

  public String getServiceLayerName() {
    return nativeGetServiceLayerName(getHandle());
  }

  /**
   * Two separate int codes: this one goes through CoreServiceType, while getServiceType below uses
   * CoreArcGISFeatureLayerInfoServiceType.
   */
  public CoreServiceType getServiceSourceType() {
    return CoreServiceType.fromValue(nativeGetServiceSourceType(getHandle()));
  }

  public CoreArcGISFeatureLayerInfoServiceType getServiceType() {
    return CoreArcGISFeatureLayerInfoServiceType.fromValue(nativeGetServiceType(getHandle()));
  }

  public String getSubtypeField() {
    return nativeGetSubtypeField(getHandle());
  }

  public boolean getSupportsAdvancedQueries() {
    return nativeGetSupportsAdvancedQueries(getHandle());
  }

  public boolean getSupportsOBACForAnonymousUsers() {
    return nativeGetSupportsOBACForAnonymousUsers(getHandle());
  }

  public boolean getSupportsPagination() {
    return nativeGetSupportsPagination(getHandle());
  }

  public boolean getSupportsQueryExtent() {
    return nativeGetSupportsQueryExtent(getHandle());
  }

  public boolean getSupportsRollbackOnFailureParameter() {
    return nativeGetSupportsRollbackOnFailureParameter(getHandle());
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

  public String getUrl() {
    return nativeGetUrl(getHandle());
  }

  public String getVersion() {
    return nativeGetVersion(getHandle());
  }

  public double getZDefault() {
    return nativeGetZDefault(getHandle());
  }

  public boolean getZDefaultsEnabled() {
    return nativeGetZDefaultsEnabled(getHandle());
  }

  /**
   * name reaches native code unchanged with no null or empty check, and the handle it finds is
   * wrapped by CoreFeatureType's factory.
   */
  public CoreFeatureType getFeatureType(String name) {
    return CoreFeatureType.createCoreFeatureTypeFromHandle(nativeGetFeatureType(getHandle(), name));
  }

  public CoreField getField(String fieldName) {
    return CoreField.createCoreFieldFromHandle(nativeGetField(getHandle(), fieldName));
  }

  /**
   * Makes the wrapper usable in try-with-resources; the effect is the same as calling dispose.
   */
  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  /**
   * Sets mDisposed before touching the handle, so a repeat call from any path finds the flag set
   * and does nothing. The 0 check skips nativeDestroy for a wrapper that never held a handle.
   * Zeroing mHandle afterwards makes later getters pass 0 rather than the released address.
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
   * Releases the handle when the wrapper becomes unreachable without having been closed. An
   * Exception from disposeInner is printed rather than thrown, and super.finalize runs in finally
   * whether or not the release failed.
   */
  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreArcGISFeatureLayerInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Each native function takes the handle as its first argument. The long results are either child
   * handles for wrapper factories or plain numbers, as in nativeGetMaxRecordCount and
   * nativeGetServiceLayerId.
   */
  private static native String nativeGetAttribution(long handle);
  private static native String nativeGetCimVersion(long handle);
  private static native String nativeGetDescription(long handle);
  private static native String nativeGetDisplayFieldName(long handle);
  private static native String nativeGetGlobalIdFieldName(long handle);
  private static native String nativeGetObjectIdFieldName(long handle);
  private static native String nativeGetServiceLayerName(long handle);
  private static native String nativeGetSubtypeField(long handle);
  private static native String nativeGetTypeIdFieldName(long handle);
  private static native String nativeGetUrl(long handle);
  private static native String nativeGetVersion(long handle);
  private static native boolean nativeGetAllowGeometryUpdates(long handle);
  private static native boolean nativeGetDataVersioned(long handle);
  private static native boolean nativeGetDefaultVisibility(long handle);
  private static native boolean nativeGetHasAttachments(long handle);
  private static native boolean nativeGetHasM(long handle);
  private static native boolean nativeGetHasZ(long handle);
  private static native boolean nativeGetSupportsAdvancedQueries(long handle);
  private static native boolean nativeGetSupportsOBACForAnonymousUsers(long handle);
  private static native boolean nativeGetSupportsPagination(long handle);
  private static native boolean nativeGetSupportsQueryExtent(long handle);
  private static native boolean nativeGetSupportsRollbackOnFailureParameter(long handle);
  private static native boolean nativeGetSupportsStatistics(long handle);
  private static native boolean nativeGetZDefaultsEnabled(long handle);
  private static native double nativeGetEffectiveMaxScale(long handle);
  private static native double nativeGetEffectiveMinScale(long handle);
  private static native double nativeGetMaxScale(long handle);
  private static native double nativeGetMinScale(long handle);
  private static native double nativeGetZDefault(long handle);
  private static native int nativeGetGeometryType(long handle);
  private static native int nativeGetServiceSourceType(long handle);
  private static native int nativeGetServiceType(long handle);
  private static native long nativeGetCapabilities(long handle);
  private static native long nativeGetDefaultSubtypeCode(long handle);
  private static native long nativeGetDrawingInfo(long handle);
  private static native long nativeGetEditFieldsInfo(long handle);
  private static native long nativeGetExtent(long handle);
  private static native long nativeGetFeatureSubtypes(long handle);
  private static native long nativeGetFeatureTemplates(long handle);
  private static native long nativeGetFeatureType(long handle, String name);
  private static native long nativeGetFeatureTypes(long handle);
  private static native long nativeGetField(long handle, String fieldName);
  private static native long nativeGetFields(long handle);
  private static native long nativeGetMaxRecordCount(long handle);
  private static native long nativeGetOwnershipBasedAccessControl(long handle);
  private static native long nativeGetRelationshipInfos(long handle);
  private static native long nativeGetServiceLayerId(long handle);
  private static native long nativeGetTimeInfo(long handle);
  private static native void nativeDestroy(long handle);
}
