/*
 * Wraps a native floor definition object, built from up to three layer definitions or parsed from
 * JSON, behind the long handle mHandle. Getters and serializers pass that handle to static native
 * methods. Any handle they get back is wrapped in a new Java object. The handle is destroyed once,
 * by close, dispose or the finalizer, and mHandle is 0 afterwards.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeoModelFloorDefinition implements Closeable, CoreInstanceId, CoreJSONSerializable {

  static {
    ArcGISEnvironment.initialize();
  }

  /**
   * Native object address; 0 means no object, either never set or already destroyed.
   */
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Cached instance id. It is volatile so a value written on one thread is seen on others, and
   * dispose does not clear it.
   */
  private volatile Long mInstanceId;

  public CoreGeoModelFloorDefinition() {
  }

  public CoreGeoModelFloorDefinition(CoreFacilityLayerDefinition facilityLayerDefinition, CoreLevelLayerDefinition levelLayerDefinition, CoreSiteLayerDefinition siteLayerDefinition) {
    // A null layer definition is passed to native code as handle 0.
    mHandle = nativeCreate((facilityLayerDefinition != null ? facilityLayerDefinition.getHandle() : 0), (levelLayerDefinition != null ? levelLayerDefinition.getHandle() : 0), (siteLayerDefinition != null ? siteLayerDefinition.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreGeoModelFloorDefinition createCoreGeoModelFloorDefinitionFromHandle(final long handle) {
    CoreGeoModelFloorDefinition result = null;
    if (handle != 0) {
      result = new CoreGeoModelFloorDefinition();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    // Only the first call reaches native code; later calls return the cached value without using
    // the handle.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  @Override
  public String toJSON() {
    // Native code returns UTF-8 bytes, which are decoded here; a null array gives a null string.
    byte[] bytes = nativeToJSON(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  @Override
  public CoreDictionary getUnknownJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }

  @Override
  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }

  public static CoreGeoModelFloorDefinition fromJSON(String json) {
    // If native code returns handle 0, the factory turns it into null rather than an empty
    // wrapper.
    return CoreGeoModelFloorDefinition.createCoreGeoModelFloorDefinitionFromHandle(nativeFromJSON(json));
  }

  public CoreFacilityLayerDefinition getFacilityLayerDefinition() {
    // Each call wraps the returned handle in a new Java object; nothing is cached here.
    return CoreFacilityLayerDefinition.createCoreFacilityLayerDefinitionFromHandle(nativeGetFacilityLayerDefinition(getHandle()));
  }

  public CoreLevelLayerDefinition getLevelLayerDefinition() {
    return CoreLevelLayerDefinition.createCoreLevelLayerDefinitionFromHandle(nativeGetLevelLayerDefinition(getHandle()));
  }

  public CoreSiteLayerDefinition getSiteLayerDefinition() {
    return CoreSiteLayerDefinition.createCoreSiteLayerDefinitionFromHandle(nativeGetSiteLayerDefinition(getHandle()));
  }

  private static native long nativeCreate(long facilityLayerDefinition, long levelLayerDefinition, long siteLayerDefinition);
  private static native long nativeGetInstanceId(long handle);
  private static native byte[] nativeToJSON(long handle);
  private static native long nativeGetUnknownJSON(long handle);
  private static native long nativeGetUnsupportedJSON(long handle);
  private static native long nativeFromJSON(String json);
  private static native long nativeGetFacilityLayerDefinition(long handle);
  private static native long nativeGetLevelLayerDefinition(long handle);
  private static native long nativeGetSiteLayerDefinition(long handle);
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
      // A wrapper made by the no-arg constructor still has handle 0 and skips the native call.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroing the handle makes later getters pass 0 to native code instead of a freed address.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Cleanup exceptions are logged rather than thrown, and super.finalize still runs in the
    // finally block.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGeoModelFloorDefinition.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
