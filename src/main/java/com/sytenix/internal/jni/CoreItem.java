/*
 * Wraps a native item handle, exposing its metadata as getters and setters and building typed
 * wrappers for values such as dates, envelopes, vectors and thumbnails. Text comes back from
 * native code as UTF-8 byte arrays that are decoded here, with null bytes giving null, while
 * setters pass Java strings directly. createFromHandle reads the native object type first and
 * picks the matching subclass, so a caller holding a raw handle gets a CorePortalItem or
 * CoreLocalItem where the type calls for one. The instance id is fetched once and cached, and the
 * handle is destroyed once by disposeInner.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreItem implements Closeable, CoreInstanceId {

  static {
    // Runs before any static native method of the class can be called, including
    // nativeGetObjectType in createFromHandle.
    ArcGISEnvironment.initialize();
  }

  /**
   * Zero until a factory assigns it and again after disposal; protected so subclasses can reach
   * it.
   */
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Null until the first getInstanceId call; volatile, so a cached value is seen across threads.
   */
  private volatile Long mInstanceId;

  /**
   * Leaves mHandle at zero; the factories assign it afterwards.
   */
  public CoreItem() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreItem createCoreItemFromHandle(final long handle) {
    CoreItem result = null;
    if (handle != 0) {
      result = new CoreItem();
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * Reads the native object type and builds the matching subclass. A zero handle gives null; a
   * type without its own subclass is wrapped as CoreItem.
   */
  public static CoreItem createFromHandle(final long handle) {
    // Checked before the type query, so nativeGetObjectType never receives zero from this method.
    if (handle == 0) {
      return null;
    }
    // The type is read from the raw handle before any wrapper exists. A handle whose type maps to
    // PORTALITEM goes to CorePortalItem's factory; a type with no case here falls to default and
    // is wrapped as a plain CoreItem.
    switch (CoreItemType.fromValue(nativeGetObjectType(handle))) {
      case PORTALITEM:
        return CorePortalItem.createCorePortalItemFromHandle(handle);
      case LOCALITEM:
        return CoreLocalItem.createCoreLocalItemFromHandle(handle);
      default:
        return createCoreItemFromHandle(handle);
    }
  }

  public CoreItemType getObjectType() {
    return CoreItemType.fromValue(nativeGetObjectType(getHandle()));
  }

  @Override
  public Long getInstanceId() {
    // Two threads may both see null and both call the native getter. Once cached, the id is
    // returned even after dispose, while an uncached call after dispose passes handle 0.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public CoreTask fetchData() {
    return CoreTask.createCoreTaskFromHandle(nativeFetchData(getHandle()));
  }

  public void setThumbnailWithImage(CoreImage thumbnailWithImage) {
    // A null image is sent as handle 0.
    nativeSetThumbnailWithImage(getHandle(), (thumbnailWithImage != null ? thumbnailWithImage.getHandle() : 0));
  }

  public String getAccessInformation() {
    byte[] bytes = nativeGetAccessInformation(getHandle());
    // Bytes are decoded as UTF-8, and null bytes give null rather than an empty string; each
    // byte-array getter below decodes the same way.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setAccessInformation(String accessInformation) {
    nativeSetAccessInformation(getHandle(), accessInformation);
  }

  public CoreDateTime getCreated() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetCreated(getHandle()));
  }

  public String getDescription() {
    byte[] bytes = nativeGetDescription(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setDescription(String description) {
    nativeSetDescription(getHandle(), description);
  }

  public CoreEnvelope getExtent() {
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
  }

  public void setExtent(CoreEnvelope extent) {
    // A null extent is sent as handle 0.
    nativeSetExtent(getHandle(), (extent != null ? extent.getHandle() : 0));
  }

  public String getItemId() {
    byte[] bytes = nativeGetItemId(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setItemId(String itemId) {
    nativeSetItemId(getHandle(), itemId);
  }

  public CoreDateTime getModified() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetModified(getHandle()));
  }

  public String getName() {
    byte[] bytes = nativeGetName(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setName(String name) {
    nativeSetName(getHandle(), name);
  }

  public String getSnippet() {
    byte[] bytes = nativeGetSnippet(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setSnippet(String snippet) {
    nativeSetSnippet(getHandle(), snippet);
  }

  public String getSpatialReferenceName() {
    byte[] bytes = nativeGetSpatialReferenceName(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public CoreVector getTags() {
    // The tags come back as a handle, wrapped through CoreVector's factory.
    return CoreVector.createCoreVectorFromHandle(nativeGetTags(getHandle()));
  }

  public String getTermsOfUse() {
    byte[] bytes = nativeGetTermsOfUse(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setTermsOfUse(String termsOfUse) {
    nativeSetTermsOfUse(getHandle(), termsOfUse);
  }

  public CoreLoadableImage getThumbnail() {
    return CoreLoadableImage.createCoreLoadableImageFromHandle(nativeGetThumbnail(getHandle()));
  }

  public String getTitle() {
    byte[] bytes = nativeGetTitle(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setTitle(String title) {
    nativeSetTitle(getHandle(), title);
  }

  public CoreVector getTypeKeywords() {
    return CoreVector.createCoreVectorFromHandle(nativeGetTypeKeywords(getHandle()));
  }

  private static native int nativeGetObjectType(long handle);
  private static native long nativeGetInstanceId(long handle);
  private static native long nativeFetchData(long handle);
  private static native void nativeSetThumbnailWithImage(long handle, long thumbnailWithImage);
  private static native byte[] nativeGetAccessInformation(long handle);
  private static native void nativeSetAccessInformation(long handle, String accessInformation);
  private static native long nativeGetCreated(long handle);
  private static native byte[] nativeGetDescription(long handle);
  private static native void nativeSetDescription(long handle, String description);
  private static native long nativeGetExtent(long handle);
  private static native void nativeSetExtent(long handle, long extent);
  private static native byte[] nativeGetItemId(long handle);
  private static native void nativeSetItemId(long handle, String itemId);
  private static native long nativeGetModified(long handle);
  private static native byte[] nativeGetName(long handle);
  private static native void nativeSetName(long handle, String name);
  private static native byte[] nativeGetSnippet(long handle);
  private static native void nativeSetSnippet(long handle, String snippet);
  private static native byte[] nativeGetSpatialReferenceName(long handle);
  private static native long nativeGetTags(long handle);
  private static native byte[] nativeGetTermsOfUse(long handle);
  private static native void nativeSetTermsOfUse(long handle, String termsOfUse);
  private static native long nativeGetThumbnail(long handle);
  private static native byte[] nativeGetTitle(long handle);
  private static native void nativeSetTitle(long handle, String title);
  private static native long nativeGetTypeKeywords(long handle);
  /**
   * Public, so a raw handle can be freed without a wrapper; handles a wrapper owns are freed by
   * its disposeInner.
   */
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
    // Exceptions are logged rather than rethrown, so super.finalize still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreItem.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
