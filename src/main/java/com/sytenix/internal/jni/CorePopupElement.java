/*
 * Wraps a native popup element handle as a base type. createFromHandle picks a subclass from the
 * element type that native code reports. fromJSON parses JSON in native code and sends the
 * resulting handle through the same dispatch. toJSON returns the element as a UTF-8 decoded
 * string. getUnknownJSON and getUnsupportedJSON return new CoreDictionary wrappers over handles
 * from native code. Disposal follows the same once-only pattern: destroy the native object, then
 * zero the handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePopupElement implements Closeable, CoreInstanceId, CoreJSONSerializable {

  static {
    // Runs at class initialization, before any native method here can be invoked.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private volatile Long mInstanceId;

  public CorePopupElement() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CorePopupElement createCorePopupElementFromHandle(final long handle) {
    CorePopupElement result = null;
    if (handle != 0) {
      result = new CorePopupElement();
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * Reads the native object type and builds the matching subclass. A zero handle gives null; a
   * type without its own subclass is wrapped as CorePopupElement.
   */
  public static CorePopupElement createFromHandle(final long handle) {
    if (handle == 0) {
      return null;
    }
    // The type is read from the raw handle before any wrapper exists. For example, a handle whose
    // reported type converts to MEDIAPOPUPELEMENT returns a CoreMediaPopupElement, which the
    // caller sees with static type CorePopupElement.
    switch (CorePopupElementType.fromValue(nativeGetObjectType(handle))) {
      case TEXTPOPUPELEMENT:
        return CoreTextPopupElement.createCoreTextPopupElementFromHandle(handle);
      case FIELDSPOPUPELEMENT:
        return CoreFieldsPopupElement.createCoreFieldsPopupElementFromHandle(handle);
      case MEDIAPOPUPELEMENT:
        return CoreMediaPopupElement.createCoreMediaPopupElementFromHandle(handle);
      case ATTACHMENTSPOPUPELEMENT:
        return CoreAttachmentsPopupElement.createCoreAttachmentsPopupElementFromHandle(handle);
      case EXPRESSIONPOPUPELEMENT:
        return CoreExpressionPopupElement.createCoreExpressionPopupElementFromHandle(handle);
      case RELATIONSHIPPOPUPELEMENT:
        return CoreRelationshipPopupElement.createCoreRelationshipPopupElementFromHandle(handle);
      case UNSUPPORTEDPOPUPELEMENT:
        return CoreUnsupportedPopupElement.createCoreUnsupportedPopupElementFromHandle(handle);
      default:
        // Enum values without a case above fall back to the base wrapper, so a nonzero handle is
        // still wrapped.
        return createCorePopupElementFromHandle(handle);
    }
  }

  public CorePopupElementType getObjectType() {
    // Asks native code on every call; the type is not cached the way the instance id is.
    return CorePopupElementType.fromValue(nativeGetObjectType(getHandle()));
  }

  @Override
  public Long getInstanceId() {
    // Fetches the id once and reuses it on later calls.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  @Override
  public String toJSON() {
    // Native code returns the serialized JSON as UTF-8 bytes; a null array passes through as null.
    byte[] bytes = nativeToJSON(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  @Override
  public CoreDictionary getUnknownJSON() {
    // Each call builds a new CoreDictionary that owns the returned handle, or returns null if
    // native code returns 0.
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }

  @Override
  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }

  public static CorePopupElement fromJSON(String json) {
    // Because the parsed handle goes through createFromHandle, a zero handle gives null and any
    // other handle gives the matching subclass.
    return CorePopupElement.createFromHandle(nativeFromJSON(json));
  }

  public boolean getIsEvaluated() {
    return nativeGetIsEvaluated(getHandle());
  }

  private static native int nativeGetObjectType(long handle);
  private static native long nativeGetInstanceId(long handle);
  private static native byte[] nativeToJSON(long handle);
  private static native long nativeGetUnknownJSON(long handle);
  private static native long nativeGetUnsupportedJSON(long handle);
  private static native long nativeFromJSON(String json);
  private static native boolean nativeGetIsEvaluated(long handle);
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
      // Zeroing the handle makes later accessors pass 0 to native code.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // A failure during disposal is logged to standard error and does not stop super.finalize.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CorePopupElement.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
