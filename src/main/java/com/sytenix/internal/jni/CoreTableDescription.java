/*
 * Defines a table in native code: its name, geometry type, spatial reference, Z and M flags,
 * attachments and field descriptions. Properties can be passed to a constructor and changed with
 * setters, each writing directly into the native object. Getters read them back and wrap any
 * object results in new Java wrappers. Object arguments travel to native as handles, with a null
 * reference sent as 0, and the handle lives until disposeInner destroys it once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native table description through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreTableDescription implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Leaves the handle at 0; the factory then sets it.
   */
  public CoreTableDescription() {
  }

  public CoreTableDescription(String value) {
    // Creates a native description from one string argument.
    mHandle = nativeCreateWithValue(value);
  }

  public CoreTableDescription(String arg0, CoreSpatialReference spatialReference, CoreGeometryType geometryType) {
    // A null spatialReference is sent as handle 0, but geometryType must be non-null because
    // getValue is called on it.
    mHandle = nativeCreateWithArg0SpatialReferenceGeometryType(arg0, (spatialReference != null ? spatialReference.getHandle() : 0), geometryType.getValue());
  }

  public static CoreTableDescription createCoreTableDescriptionFromHandle(long handle) {
    CoreTableDescription result = null;
    if (handle != 0) {
      result = new CoreTableDescription();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreVector getFieldDescriptions() {
    // Field descriptions come back as a new CoreVector wrapper, or null when native returns 0.
    return CoreVector.createCoreVectorFromHandle(nativeGetFieldDescriptions(getHandle()));
  }

  public CoreGeometryType getGeometryType() {
    // The native int is mapped to the enum through fromValue.
    return CoreGeometryType.fromValue(nativeGetGeometryType(getHandle()));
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

  public CoreSpatialReference getSpatialReference() {
    // Each call wraps the native handle in a new CoreSpatialReference, or gives null for 0.
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
  }

  public String getTableName() {
    // Returned as a Java String by native, with no byte decoding in Java.
    return nativeGetTableName(getHandle());
  }

  public void setGeometryType(CoreGeometryType geometryType) {
    nativeSetGeometryType(getHandle(), geometryType.getValue());
  }

  public void setHasAttachments(boolean value) {
    nativeSetHasAttachments(getHandle(), value);
  }

  public void setHasM(boolean value) {
    nativeSetHasM(getHandle(), value);
  }

  public void setHasZ(boolean value) {
    nativeSetHasZ(getHandle(), value);
  }

  public void setSpatialReference(CoreSpatialReference spatialReference) {
    // Passing null sends 0 to native in place of a spatial reference handle.
    nativeSetSpatialReference(getHandle(), (spatialReference != null ? spatialReference.getHandle() : 0));
  }

  public void setTableName(String value) {
    nativeSetTableName(getHandle(), value);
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
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroed after destroy so later calls on this wrapper pass 0 instead of the released
      // pointer.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      // Logs to standard error without rethrowing, so super.finalize still runs.
      System.err.println("Error - exception thrown in finalizer of CoreTableDescription.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetTableName(long handle);
  private static native boolean nativeGetHasAttachments(long handle);
  private static native boolean nativeGetHasM(long handle);
  private static native boolean nativeGetHasZ(long handle);
  private static native int nativeGetGeometryType(long handle);
  private static native long nativeCreateWithArg0SpatialReferenceGeometryType(String arg0, long spatialReference, int geometryType);
  private static native long nativeCreateWithValue(String value);
  private static native long nativeGetFieldDescriptions(long handle);
  private static native long nativeGetSpatialReference(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeSetGeometryType(long handle, int geometryType);
  private static native void nativeSetHasAttachments(long handle, boolean value);
  private static native void nativeSetHasM(long handle, boolean value);
  private static native void nativeSetHasZ(long handle, boolean value);
  private static native void nativeSetSpatialReference(long handle, long spatialReference);
  private static native void nativeSetTableName(long handle, String value);
}
