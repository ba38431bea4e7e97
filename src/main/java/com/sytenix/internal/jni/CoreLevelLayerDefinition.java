/*
 * Describes which attribute fields of a layer hold a level's id, number, short and long names,
 * vertical order and facility id, together with the layer id itself. It can be built from seven
 * strings, parsed with fromJSON, or adopted from an existing handle, and it is serialized back
 * with toJSON. Each string getter decodes a UTF-8 byte array from native code. The unknown and
 * unsupported JSON getters wrap the returned handles as CoreDictionary. close, dispose and
 * finalize share disposeInner, so the native object is destroyed at most once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLevelLayerDefinition implements Closeable, CoreInstanceId, CoreJSONSerializable {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private volatile Long mInstanceId;

  public CoreLevelLayerDefinition() {
  }

  /**
   * The arguments go to native code in exactly this order. Swapping any pair, such as the two name
   * fields, would store values under the wrong fields with no error from this Java code.
   */
  public CoreLevelLayerDefinition(String layerId, String levelIdField, String levelNumberField, String shortNameField, String longNameField, String verticalOrderField, String facilityIdField) {
    mHandle = nativeCreate(layerId, levelIdField, levelNumberField, shortNameField, longNameField, verticalOrderField, facilityIdField);
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreLevelLayerDefinition createCoreLevelLayerDefinitionFromHandle(final long handle) {
    CoreLevelLayerDefinition result = null;
    if (handle != 0) {
      result = new CoreLevelLayerDefinition();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    // Cached after the first native lookup; concurrent first calls can each reach native code.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  @Override
  public String toJSON() {
    byte[] bytes = nativeToJSON(getHandle());
    // A null byte array from native code gives null, not an empty string.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  @Override
  public CoreDictionary getUnknownJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }

  @Override
  public CoreDictionary getUnsupportedJSON() {
    // Unknown and unsupported JSON are kept apart; each getter asks native code for its own
    // dictionary handle.
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }

  public static CoreLevelLayerDefinition fromJSON(String json) {
    // The JSON string goes to native code as it is. A parse that returns handle 0 makes this
    // method return null.
    return CoreLevelLayerDefinition.createCoreLevelLayerDefinitionFromHandle(nativeFromJSON(json));
  }

  public String getFacilityIdField() {
    byte[] bytes = nativeGetFacilityIdField(getHandle());
    // The six field getters from here on share this pattern: read the bytes, decode them as UTF-8,
    // and pass null through.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public String getLayerId() {
    byte[] bytes = nativeGetLayerId(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public String getLevelIdField() {
    byte[] bytes = nativeGetLevelIdField(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public String getLevelNumberField() {
    byte[] bytes = nativeGetLevelNumberField(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public String getLongNameField() {
    byte[] bytes = nativeGetLongNameField(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public String getShortNameField() {
    byte[] bytes = nativeGetShortNameField(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public String getVerticalOrderField() {
    byte[] bytes = nativeGetVerticalOrderField(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  private static native long nativeCreate(String layerId, String levelIdField, String levelNumberField, String shortNameField, String longNameField, String verticalOrderField, String facilityIdField);
  private static native long nativeGetInstanceId(long handle);
  private static native byte[] nativeToJSON(long handle);
  private static native long nativeGetUnknownJSON(long handle);
  private static native long nativeGetUnsupportedJSON(long handle);
  private static native long nativeFromJSON(String json);
  private static native byte[] nativeGetFacilityIdField(long handle);
  private static native byte[] nativeGetLayerId(long handle);
  private static native byte[] nativeGetLevelIdField(long handle);
  private static native byte[] nativeGetLevelNumberField(long handle);
  private static native byte[] nativeGetLongNameField(long handle);
  private static native byte[] nativeGetShortNameField(long handle);
  private static native byte[] nativeGetVerticalOrderField(long handle);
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
      // Skips the native call when no handle was ever set, for example after the no-argument
      // constructor.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Setting the handle to 0 means later getters pass 0 rather than a destroyed handle.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      // Exceptions from disposal are printed and not rethrown, so the finally block still runs
      // super.finalize.
      System.err.println("Error - exception thrown in finalizer of CoreLevelLayerDefinition.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
