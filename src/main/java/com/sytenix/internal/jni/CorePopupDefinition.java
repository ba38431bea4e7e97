/*
 * Wraps a native popup definition behind a long handle and forwards each property read or write to
 * a static native method along with that handle. Wrappers come from fromGeoElement,
 * fromPopupSource or createCorePopupDefinitionFromHandle; the no-argument constructor leaves the
 * handle at 0. Text properties arrive as UTF-8 byte arrays and are decoded here. Collection and
 * nested properties arrive as handles and are wrapped in new CoreVector or
 * CorePopupRelatedFeaturesDefinition objects. close, dispose and the finalizer all lead to
 * disposeInner, which destroys the native object once and then zeroes the handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePopupDefinition implements Closeable, CoreInstanceId {

  static {
    // Runs once when the class is initialized, so environment setup happens before any native
    // method declared here can be called.
    ArcGISEnvironment.initialize();
  }

  /**
   * Address of the native object, where 0 means no object: either a handle was never assigned or
   * the wrapper has been disposed. It is protected and not final because the factory assigns it
   * after construction.
   */
  protected long mHandle;
  /**
   * Guards disposeInner so the destroy call happens at most once per wrapper.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Lazily filled cache of the native instance id; volatile so a value written by one thread is
   * visible to others.
   */
  private volatile Long mInstanceId;

  public CorePopupDefinition() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CorePopupDefinition createCorePopupDefinitionFromHandle(final long handle) {
    CorePopupDefinition result = null;
    if (handle != 0) {
      result = new CorePopupDefinition();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    // The first call asks native code for the id and stores it. Later calls return the stored Long
    // without crossing into native code, even after dispose.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public static CorePopupDefinition fromGeoElement(CoreElement element) {
    // A null element is sent as handle 0. A zero handle coming back from native code becomes null
    // rather than a wrapper.
    return CorePopupDefinition.createCorePopupDefinitionFromHandle(nativeFromGeoElement((element != null ? element.getHandle() : 0)));
  }

  public static CorePopupDefinition fromPopupSource(CoreElement element) {
    // Handles null the same way as fromGeoElement, but obtains the definition through the
    // popup-source native entry point.
    return CorePopupDefinition.createCorePopupDefinitionFromHandle(nativeFromPopupSource((element != null ? element.getHandle() : 0)));
  }

  public boolean getAllowDelete() {
    return nativeGetAllowDelete(getHandle());
  }

  public void setAllowDelete(boolean allowDelete) {
    nativeSetAllowDelete(getHandle(), allowDelete);
  }

  public boolean getAllowEdit() {
    return nativeGetAllowEdit(getHandle());
  }

  public void setAllowEdit(boolean allowEdit) {
    nativeSetAllowEdit(getHandle(), allowEdit);
  }

  public boolean getAllowEditGeometry() {
    return nativeGetAllowEditGeometry(getHandle());
  }

  public void setAllowEditGeometry(boolean allowEditGeometry) {
    nativeSetAllowEditGeometry(getHandle(), allowEditGeometry);
  }

  public String getDescription() {
    // A null array means no value and stays null rather than becoming an empty string; otherwise
    // the bytes are decoded as UTF-8.
    byte[] bytes = nativeGetDescription(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setDescription(String description) {
    nativeSetDescription(getHandle(), description);
  }

  public CoreVector getElements() {
    // Each call wraps the returned handle in a new CoreVector that owns it, so the caller should
    // close it; a zero handle gives null. getExpressions, getFields and getMedia follow the same
    // rule.
    return CoreVector.createCoreVectorFromHandle(nativeGetElements(getHandle()));
  }

  public CoreVector getExpressions() {
    return CoreVector.createCoreVectorFromHandle(nativeGetExpressions(getHandle()));
  }

  public CoreVector getFields() {
    return CoreVector.createCoreVectorFromHandle(nativeGetFields(getHandle()));
  }

  public CoreVector getMedia() {
    return CoreVector.createCoreVectorFromHandle(nativeGetMedia(getHandle()));
  }

  public CorePopupRelatedFeaturesDefinition getRelatedFeaturesDefinition() {
    // Builds a new wrapper on every call, or returns null when native code reports handle 0.
    return CorePopupRelatedFeaturesDefinition.createCorePopupRelatedFeaturesDefinitionFromHandle(nativeGetRelatedFeaturesDefinition(getHandle()));
  }

  public void setRelatedFeaturesDefinition(CorePopupRelatedFeaturesDefinition relatedFeaturesDefinition) {
    // A null argument is sent as handle 0. The argument wrapper is not disposed here and still
    // destroys its own handle when it is closed.
    nativeSetRelatedFeaturesDefinition(getHandle(), (relatedFeaturesDefinition != null ? relatedFeaturesDefinition.getHandle() : 0));
  }

  public boolean getShowAttachments() {
    return nativeGetShowAttachments(getHandle());
  }

  public void setShowAttachments(boolean showAttachments) {
    nativeSetShowAttachments(getHandle(), showAttachments);
  }

  public boolean getShowEditSummary() {
    return nativeGetShowEditSummary(getHandle());
  }

  public void setShowEditSummary(boolean showEditSummary) {
    nativeSetShowEditSummary(getHandle(), showEditSummary);
  }

  public String getTitle() {
    byte[] bytes = nativeGetTitle(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setTitle(String title) {
    nativeSetTitle(getHandle(), title);
  }

  private static native long nativeGetInstanceId(long handle);
  private static native long nativeFromGeoElement(long element);
  private static native long nativeFromPopupSource(long element);
  private static native boolean nativeGetAllowDelete(long handle);
  private static native void nativeSetAllowDelete(long handle, boolean allowDelete);
  private static native boolean nativeGetAllowEdit(long handle);
  private static native void nativeSetAllowEdit(long handle, boolean allowEdit);
  private static native boolean nativeGetAllowEditGeometry(long handle);
  private static native void nativeSetAllowEditGeometry(long handle, boolean allowEditGeometry);
  private static native byte[] nativeGetDescription(long handle);
  private static native void nativeSetDescription(long handle, String description);
  private static native long nativeGetElements(long handle);
  private static native long nativeGetExpressions(long handle);
  private static native long nativeGetFields(long handle);
  private static native long nativeGetMedia(long handle);
  private static native long nativeGetRelatedFeaturesDefinition(long handle);
  private static native void nativeSetRelatedFeaturesDefinition(long handle, long relatedFeaturesDefinition);
  private static native boolean nativeGetShowAttachments(long handle);
  private static native void nativeSetShowAttachments(long handle, boolean showAttachments);
  private static native boolean nativeGetShowEditSummary(long handle);
  private static native void nativeSetShowEditSummary(long handle, boolean showEditSummary);
  private static native byte[] nativeGetTitle(long handle);
  private static native void nativeSetTitle(long handle, String title);
  /**
   * The only public native method; disposeInner calls it with this wrapper's handle.
   */
  public static native void nativeDestroy(long handle);

  public long getHandle() {
    return mHandle;
  }

  @Override
  public void close() {
    // close and dispose both go through disposeInner, so try-with-resources and an explicit
    // dispose can be combined without a second destroy.
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets the native object be destroyed only once, even if dispose and the
    // finalizer race.
    if (mDisposed.compareAndSet(false, true)) {
      // Skips the native call for a wrapper whose handle was never set, as with the no-argument
      // constructor.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // After disposal getHandle reports 0, so any accessor called later passes 0 to native code.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions from disposal are printed to standard error instead of escaping, and
    // super.finalize still runs in the finally block.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CorePopupDefinition.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
