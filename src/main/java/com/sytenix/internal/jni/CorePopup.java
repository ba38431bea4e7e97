/*
 * Wraps a native popup built for a geo element and its popup definition. A popup is created
 * through nativeCreate or fromGeoElement, or by adopting an existing handle. Each query then
 * passes getHandle() to a static native method and wraps the result, decoding text from UTF-8
 * bytes or turning returned handles into element, array, task and definition wrappers.
 * disposeInner, reached from close, dispose or the finalizer, destroys the native popup once and
 * then zeroes mHandle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePopup implements Closeable, CoreInstanceId {

  static {
    // Class initialization triggers environment setup before any native method of this class is
    // reached.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Cached after the first lookup; volatile, so a value stored by one thread is seen by others
   * without locking.
   */
  private volatile Long mInstanceId;

  public CorePopup() {
  }

  public CorePopup(CoreElement element, CorePopupDefinition popupDefinition) {
    // Either argument may be null, and then it reaches native code as handle 0.
    mHandle = nativeCreate((element != null ? element.getHandle() : 0), (popupDefinition != null ? popupDefinition.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CorePopup createCorePopupFromHandle(final long handle) {
    CorePopup result = null;
    if (handle != 0) {
      result = new CorePopup();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    // The first call asks native code and stores the id; later calls, including ones after
    // dispose, return the stored value without using the handle. Two threads racing here may both
    // query native code, and each stores its result.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public static CorePopup fromGeoElement(CoreElement element) {
    // Static factory that needs no popup handle; a zero result from native code yields null.
    return CorePopup.createCorePopupFromHandle(nativeFromGeoElement((element != null ? element.getHandle() : 0)));
  }

  public static CoreDateTimeFormat toDateTimeFormat(CorePopupDateFormat popupDateFormat) {
    // Translates one enum to another in native code: the date format's int value goes in, and the
    // int that comes back is mapped through fromValue.
    return CoreDateTimeFormat.fromValue(nativeToDateTimeFormat(popupDateFormat.getValue()));
  }

  public CoreTask evaluateExpressionsAsync() {
    // The evaluation is represented by the returned task wrapper rather than a result value.
    return CoreTask.createCoreTaskFromHandle(nativeEvaluateExpressionsAsync(getHandle()));
  }

  public CoreElement getFieldValue(CorePopupField popupField) {
    return CoreElement.createCoreElementFromHandle(nativeGetFieldValue(getHandle(), (popupField != null ? popupField.getHandle() : 0)));
  }

  public CoreElement getFieldValueFromStringAndPopupElement(String fieldName, CorePopupElement popupElement) {
    // Looks the field up by name together with the given popup element; a null element becomes
    // handle 0.
    return CoreElement.createCoreElementFromHandle(nativeGetFieldValueFromStringAndPopupElement(getHandle(), fieldName, (popupElement != null ? popupElement.getHandle() : 0)));
  }

  public String getFormattedValue(CorePopupField popupField) {
    byte[] bytes = nativeGetFormattedValue(getHandle(), (popupField != null ? popupField.getHandle() : 0));
    // Text comes back as a UTF-8 byte array; a null array gives a null string, not an empty one.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public String substitute(String templatedString) {
    byte[] bytes = nativeSubstitute(getHandle(), templatedString);
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public CoreArray getEvaluatedElements() {
    return CoreArray.createCoreArrayFromHandle(nativeGetEvaluatedElements(getHandle()));
  }

  public CoreElement getGeoElement() {
    return CoreElement.createCoreElementFromHandle(nativeGetGeoElement(getHandle()));
  }

  public CorePopupDefinition getPopupDefinition() {
    return CorePopupDefinition.createCorePopupDefinitionFromHandle(nativeGetPopupDefinition(getHandle()));
  }

  public CoreSymbol getSymbol() {
    return CoreSymbol.createFromHandle(nativeGetSymbol(getHandle()));
  }

  public String getTitle() {
    byte[] bytes = nativeGetTitle(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  private static native long nativeCreate(long element, long popupDefinition);
  private static native long nativeGetInstanceId(long handle);
  private static native long nativeFromGeoElement(long element);
  private static native int nativeToDateTimeFormat(int popupDateFormat);
  private static native long nativeEvaluateExpressionsAsync(long handle);
  private static native long nativeGetFieldValue(long handle, long popupField);
  private static native long nativeGetFieldValueFromStringAndPopupElement(long handle, String fieldName, long popupElement);
  private static native byte[] nativeGetFormattedValue(long handle, long popupField);
  private static native byte[] nativeSubstitute(long handle, String templatedString);
  private static native long nativeGetEvaluatedElements(long handle);
  private static native long nativeGetGeoElement(long handle);
  private static native long nativeGetPopupDefinition(long handle);
  private static native long nativeGetSymbol(long handle);
  private static native byte[] nativeGetTitle(long handle);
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
      // After this, getHandle() returns 0 rather than the freed handle.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // A throw from disposeInner is printed, not rethrown, and super.finalize runs regardless.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CorePopup.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
