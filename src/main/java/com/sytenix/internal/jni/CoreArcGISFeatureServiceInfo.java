/*
 * Gives Java access to a native feature service description: its flags, extents, capabilities and
 * the arrays of layer and table descriptions. Each getter makes one native call with the stored
 * handle. The result is either returned as is or wrapped by the factory of the matching class.
 * Handle ownership follows one pattern: the static factory adopts a nonzero handle, and close,
 * dispose or finalize destroys it at most once through disposeInner.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native arc gis feature service info through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreArcGISFeatureServiceInfo implements Closeable {
  static {
    // Triggered by class initialization, so it has run before any native method below is first
    // called.
    ArcGISEnvironment.initialize();
  }

  /**
   * Raw native address read by every getter; it becomes 0 after disposal.
   */
  protected long mHandle;

  /**
   * compareAndSet on this flag decides which single disposal path gets to call nativeDestroy.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreArcGISFeatureServiceInfo() {
  }

  /**
   * Returns null for 0 rather than a wrapper around nothing; for any other handle the returned
   * wrapper becomes the one that destroys it. Example: passing 0 yields null, and passing a
   * nonzero handle yields a wrapper whose getHandle returns that value.
   */
  public static CoreArcGISFeatureServiceInfo createCoreArcGISFeatureServiceInfoFromHandle(long handle) {
    CoreArcGISFeatureServiceInfo result = null;
    if (handle != 0) {
      result = new CoreArcGISFeatureServiceInfo();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public boolean getAllowGeometryUpdates() {
    return nativeGetAllowGeometryUpdates(getHandle());
  }

  public boolean getAllowTrueCurvesUpdates() {
    return nativeGetAllowTrueCurvesUpdates(getHandle());
  }

  public String getAttribution() {
    return nativeGetAttribution(getHandle());
  }

  public String getDescription() {
    return nativeGetDescription(getHandle());
  }

  /**
   * Wraps the child handle using CoreServiceDocumentInfo's factory, creating a new Java object on
   * each call.
   */
  public CoreServiceDocumentInfo getDocumentInfo() {
    return CoreServiceDocumentInfo.createCoreServiceDocumentInfoFromHandle(nativeGetDocumentInfo(getHandle()));
  }

  public CoreEditorTrackingInfo getEditorTrackingInfo() {
    return CoreEditorTrackingInfo.createCoreEditorTrackingInfoFromHandle(nativeGetEditorTrackingInfo(getHandle()));
  }

  /**
   * Capabilities come from their own native function and are wrapped by
   * CoreFeatureServiceCapabilities' factory.
   */
  public CoreFeatureServiceCapabilities getFeatureServiceCapabilities() {
    return CoreFeatureServiceCapabilities.createCoreFeatureServiceCapabilitiesFromHandle(nativeGetFeatureServiceCapabilities(getHandle()));
  }

  public CoreEnvelope getFullExtent() {
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetFullExtent(getHandle()));
  }

  public boolean getHasStaticData() {
    return nativeGetHasStaticData(getHandle());
  }

  public boolean getHasVersionedData() {
    return nativeGetHasVersionedData(getHandle());
  }

  /**
   * Both extents are CoreEnvelope wrappers, but each comes from a distinct native function,
   * nativeGetInitialExtent here and nativeGetFullExtent above.
   */
  public CoreEnvelope getInitialExtent() {
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetInitialExtent(getHandle()));
  }

  /**
   * The layer and table descriptions each come back as a single array handle that
   * CoreArray.createFromHandle wraps.
   */
  public CoreArray getLayerInfos() {
    return CoreArray.createFromHandle(nativeGetLayerInfos(getHandle()));
  }

  /**
   * A plain number straight from native code, not a handle.
   */
  public long getMaxRecordCount() {
    return nativeGetMaxRecordCount(getHandle());
  }

  public boolean getOnlyAllowTrueCurveUpdatesByTrueCurveClients() {
    return nativeGetOnlyAllowTrueCurveUpdatesByTrueCurveClients(getHandle());
  }

  public String getServiceDescription() {
    return nativeGetServiceDescription(getHandle());
  }

  public CoreSpatialReference getSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
  }

  public boolean getSupportsDisconnectedEditing() {
    return nativeGetSupportsDisconnectedEditing(getHandle());
  }

  public boolean getSupportsTrueCurve() {
    return nativeGetSupportsTrueCurve(getHandle());
  }

  public CoreSyncCapabilities getSyncCapabilities() {
    return CoreSyncCapabilities.createCoreSyncCapabilitiesFromHandle(nativeGetSyncCapabilities(getHandle()));
  }

  public boolean getSyncEnabled() {
    return nativeGetSyncEnabled(getHandle());
  }

  public CoreArray getTableInfos() {
    return CoreArray.createFromHandle(nativeGetTableInfos(getHandle()));
  }

  public CoreUnit getUnit() {
    return CoreUnit.createCoreUnitFromHandle(nativeGetUnit(getHandle()));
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

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  /**
   * The flag is set first, so a later or concurrent call skips the release. nativeDestroy runs
   * only for a nonzero handle, and mHandle is zeroed so later getters pass 0 instead of the freed
   * address.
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
   * Release for wrappers never closed explicitly. A failure is printed to System.err, and
   * super.finalize still runs because it sits in finally.
   */
  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreArcGISFeatureServiceInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Static natives that take the handle first; an int or enum result is absent here, and every
   * long-returning function except nativeGetMaxRecordCount returns a handle for a wrapper.
   */
  private static native String nativeGetAttribution(long handle);
  private static native String nativeGetDescription(long handle);
  private static native String nativeGetServiceDescription(long handle);
  private static native String nativeGetUrl(long handle);
  private static native String nativeGetVersion(long handle);
  private static native boolean nativeGetAllowGeometryUpdates(long handle);
  private static native boolean nativeGetAllowTrueCurvesUpdates(long handle);
  private static native boolean nativeGetHasStaticData(long handle);
  private static native boolean nativeGetHasVersionedData(long handle);
  private static native boolean nativeGetOnlyAllowTrueCurveUpdatesByTrueCurveClients(long handle);
  private static native boolean nativeGetSupportsDisconnectedEditing(long handle);
  private static native boolean nativeGetSupportsTrueCurve(long handle);
  private static native boolean nativeGetSyncEnabled(long handle);
  private static native boolean nativeGetZDefaultsEnabled(long handle);
  private static native double nativeGetZDefault(long handle);
  private static native long nativeGetDocumentInfo(long handle);
  private static native long nativeGetEditorTrackingInfo(long handle);
  private static native long nativeGetFeatureServiceCapabilities(long handle);
  private static native long nativeGetFullExtent(long handle);
  private static native long nativeGetInitialExtent(long handle);
  private static native long nativeGetLayerInfos(long handle);
  private static native long nativeGetMaxRecordCount(long handle);
  private static native long nativeGetSpatialReference(long handle);
  private static native long nativeGetSyncCapabilities(long handle);
  private static native long nativeGetTableInfos(long handle);
  private static native long nativeGetUnit(long handle);
  private static native void nativeDestroy(long handle);
}
