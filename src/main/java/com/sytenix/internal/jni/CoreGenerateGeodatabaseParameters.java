/*
 * Holds the settings for generating a geodatabase on a native object: extent, output spatial
 * reference, layer options, sync model and direction, and flags for which content to include.
 * Getters and setters pass the handle in mHandle to static native methods. Enums are converted to
 * and from ints through fromValue and getValue, and wrapper objects to and from handles. The
 * public constructor creates a new native object, and the private one adopts a handle for the
 * factory and clone. close, dispose and finalize all end in disposeInner, which destroys the
 * native object at most once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native generate geodatabase parameters through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreGenerateGeodatabaseParameters implements Closeable, CoreInstanceId {
  static {
    // Runs when the class is initialized, so ArcGISEnvironment.initialize precedes any native call
    // made by this class.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreGenerateGeodatabaseParameters() {
    mHandle = nativeCreate();
  }

  /**
   * Used only by the factory, which has already rejected a zero handle; the new wrapper takes
   * ownership of the handle.
   */
  private CoreGenerateGeodatabaseParameters(long handle) {
    mHandle = handle;
  }

  public static CoreGenerateGeodatabaseParameters createCoreGenerateGeodatabaseParametersFromHandle(long handle) {
    CoreGenerateGeodatabaseParameters result = null;
    if (handle != 0) {
      result = new CoreGenerateGeodatabaseParameters(handle);
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreAttachmentSyncDirection getAttachmentSyncDirection() {
    return CoreAttachmentSyncDirection.fromValue(nativeGetAttachmentSyncDirection(getHandle()));
  }

  public CoreGeometry getExtent() {
    // A new CoreGeometry wrapper is built on each call from the handle native code returns.
    return CoreGeometry.createFromHandle(nativeGetExtent(getHandle()));
  }

  public CoreVector getLayerOptions() {
    // Layer options come back as a CoreVector wrapper built from the returned handle.
    return CoreVector.createCoreVectorFromHandle(nativeGetLayerOptions(getHandle()));
  }

  public CoreSpatialReference getOutSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetOutSpatialReference(getHandle()));
  }

  public boolean getReturnAttachments() {
    return nativeGetReturnAttachments(getHandle());
  }

  public boolean getSyncAnnotations() {
    return nativeGetSyncAnnotations(getHandle());
  }

  public boolean getSyncContingentValues() {
    return nativeGetSyncContingentValues(getHandle());
  }

  public boolean getSyncDimensions() {
    return nativeGetSyncDimensions(getHandle());
  }

  public CoreSyncModel getSyncModel() {
    return CoreSyncModel.fromValue(nativeGetSyncModel(getHandle()));
  }

  public CoreUtilityNetworkSyncMode getUtilityNetworkSyncMode() {
    return CoreUtilityNetworkSyncMode.fromValue(nativeGetUtilityNetworkSyncMode(getHandle()));
  }

  public void setAttachmentSyncDirection(CoreAttachmentSyncDirection attachmentSyncDirection) {
    // The enum is passed as its int value, and a null argument throws NullPointerException at
    // getValue before any native call.
    nativeSetAttachmentSyncDirection(getHandle(), attachmentSyncDirection.getValue());
  }

  public void setExtent(CoreGeometry geometry) {
    // A null geometry is sent as handle 0.
    nativeSetExtent(getHandle(), (geometry != null ? geometry.getHandle() : 0));
  }

  public void setOutSpatialReference(CoreSpatialReference spatialReference) {
    nativeSetOutSpatialReference(getHandle(), (spatialReference != null ? spatialReference.getHandle() : 0));
  }

  public void setReturnAttachments(boolean value) {
    nativeSetReturnAttachments(getHandle(), value);
  }

  public void setSyncAnnotations(boolean value) {
    nativeSetSyncAnnotations(getHandle(), value);
  }

  public void setSyncContingentValues(boolean value) {
    nativeSetSyncContingentValues(getHandle(), value);
  }

  public void setSyncDimensions(boolean value) {
    nativeSetSyncDimensions(getHandle(), value);
  }

  public void setSyncModel(CoreSyncModel syncModel) {
    // As with the other enum setters, null throws NullPointerException before reaching native
    // code.
    nativeSetSyncModel(getHandle(), syncModel.getValue());
  }

  public void setUtilityNetworkSyncMode(CoreUtilityNetworkSyncMode utilityNetworkSyncMode) {
    nativeSetUtilityNetworkSyncMode(getHandle(), utilityNetworkSyncMode.getValue());
  }

  public CoreGenerateGeodatabaseParameters clone() {
    // nativeClone yields a separate native object, which the factory wraps. The copy owns its own
    // handle and must be disposed on its own, and a zero handle from native code gives null.
    return CoreGenerateGeodatabaseParameters.createCoreGenerateGeodatabaseParametersFromHandle(nativeClone(getHandle()));
  }

  @Override
  public java.lang.Long getInstanceId() {
    // Queried from native code on every call, since no value is cached.
    return nativeGetInstanceId(getHandle());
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
      // The flag is set before destroying, so a second dispose or a later finalize finds it true
      // and does nothing.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroing the handle means any later accessor passes 0 to native code instead of a destroyed
      // object's handle.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGenerateGeodatabaseParameters.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native boolean nativeGetReturnAttachments(long handle);
  private static native boolean nativeGetSyncAnnotations(long handle);
  private static native boolean nativeGetSyncContingentValues(long handle);
  private static native boolean nativeGetSyncDimensions(long handle);
  private static native int nativeGetAttachmentSyncDirection(long handle);
  private static native int nativeGetSyncModel(long handle);
  private static native int nativeGetUtilityNetworkSyncMode(long handle);
  private static native java.lang.Long nativeGetInstanceId(long handle);
  private static native long nativeClone(long handle);
  private static native long nativeCreate();
  private static native long nativeGetExtent(long handle);
  private static native long nativeGetLayerOptions(long handle);
  private static native long nativeGetOutSpatialReference(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeSetAttachmentSyncDirection(long handle, int attachmentSyncDirection);
  private static native void nativeSetExtent(long handle, long geometry);
  private static native void nativeSetOutSpatialReference(long handle, long spatialReference);
  private static native void nativeSetReturnAttachments(long handle, boolean value);
  private static native void nativeSetSyncAnnotations(long handle, boolean value);
  private static native void nativeSetSyncContingentValues(long handle, boolean value);
  private static native void nativeSetSyncDimensions(long handle, boolean value);
  private static native void nativeSetSyncModel(long handle, int syncModel);
  private static native void nativeSetUtilityNetworkSyncMode(long handle, int utilityNetworkSyncMode);
}
