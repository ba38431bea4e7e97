/*
 * Wraps a native site layer definition (a layer id plus name and site-id field names) held through
 * mHandle. Values come back from native code as UTF-8 byte arrays and are turned into Strings
 * here, and a null array gives a null String. JSON works in both directions: toJSON serializes,
 * fromJSON parses into a new owning wrapper, and the unknown and unsupported JSON parts are
 * returned as CoreDictionary objects. Disposal happens once through disposeInner, after which
 * mHandle is zero.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSiteLayerDefinition implements Closeable, CoreInstanceId, CoreJSONSerializable {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Cached instance id, null until first fetched. It is volatile so a value written on one thread
   * is visible to others.
   */
  private volatile Long mInstanceId;

  /**
   * Leaves mHandle at zero; the FromHandle factory fills it in afterwards.
   */
  public CoreSiteLayerDefinition() {
  }

  public CoreSiteLayerDefinition(String layerId, String nameField, String siteIdField) {
    // The three Strings are passed to native code as Java strings, while the getters read UTF-8
    // bytes back.
    mHandle = nativeCreate(layerId, nameField, siteIdField);
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreSiteLayerDefinition createCoreSiteLayerDefinitionFromHandle(final long handle) {
    CoreSiteLayerDefinition result = null;
    if (handle != 0) {
      result = new CoreSiteLayerDefinition();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    // Asked of native code on the first call only; later calls reuse the cached value.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  @Override
  public String toJSON() {
    byte[] bytes = nativeToJSON(getHandle());
    // Decoded as UTF-8. The null check keeps a null array from native code from making the String
    // constructor throw.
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

  public static CoreSiteLayerDefinition fromJSON(String json) {
    // json goes to native code as a Java String. If native code returns handle zero, the result is
    // null.
    return CoreSiteLayerDefinition.createCoreSiteLayerDefinitionFromHandle(nativeFromJSON(json));
  }

  public String getLayerId() {
    byte[] bytes = nativeGetLayerId(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public String getNameField() {
    byte[] bytes = nativeGetNameField(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public String getSiteIdField() {
    byte[] bytes = nativeGetSiteIdField(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  private static native long nativeCreate(String layerId, String nameField, String siteIdField);
  private static native long nativeGetInstanceId(long handle);
  private static native byte[] nativeToJSON(long handle);
  private static native long nativeGetUnknownJSON(long handle);
  private static native long nativeGetUnsupportedJSON(long handle);
  private static native long nativeFromJSON(String json);
  private static native byte[] nativeGetLayerId(long handle);
  private static native byte[] nativeGetNameField(long handle);
  private static native byte[] nativeGetSiteIdField(long handle);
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
      System.err.println("Error - exception thrown in finalizer of CoreSiteLayerDefinition.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
