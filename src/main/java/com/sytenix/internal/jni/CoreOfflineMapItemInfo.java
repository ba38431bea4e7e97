/*
 * Mutable wrapper over native offline map item metadata: title, snippet, description, access
 * information, terms of use, tags and thumbnail. Unlike the no-arg constructors of the read-only
 * wrappers, the public no-arg constructor here creates a fresh native object. The private
 * constructor adopts an existing handle for the factory. Strings cross the native boundary as Java
 * Strings, with no UTF-8 byte conversion. Each getter and setter calls native code directly, so
 * values are never cached on the Java side.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native offline map item info through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreOfflineMapItemInfo implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreOfflineMapItemInfo() {
    // Creates a new native item info, which this wrapper owns and later destroys.
    mHandle = nativeCreate();
  }

  private CoreOfflineMapItemInfo(long handle) {
    // Adopts a handle that native code already created; used only by the factory, which has
    // already rejected 0.
    mHandle = handle;
  }

  public static CoreOfflineMapItemInfo createCoreOfflineMapItemInfoFromHandle(long handle) {
    CoreOfflineMapItemInfo result = null;
    if (handle != 0) {
      // The factory goes through the private constructor, so it never creates a native object of
      // its own.
      result = new CoreOfflineMapItemInfo(handle);
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public String getAccessInformation() {
    return nativeGetAccessInformation(getHandle());
  }

  public String getDescription() {
    return nativeGetDescription(getHandle());
  }

  public String getSnippet() {
    return nativeGetSnippet(getHandle());
  }

  public CoreVector getTags() {
    // Tags come back as a new vector wrapper on each call.
    return CoreVector.createCoreVectorFromHandle(nativeGetTags(getHandle()));
  }

  public String getTermsOfUse() {
    return nativeGetTermsOfUse(getHandle());
  }

  public CoreImage getThumbnail() {
    // Wraps the native image handle in a new CoreImage per call.
    return CoreImage.createCoreImageFromHandle(nativeGetThumbnail(getHandle()));
  }

  public String getTitle() {
    return nativeGetTitle(getHandle());
  }

  public void setAccessInformation(String value) {
    nativeSetAccessInformation(getHandle(), value);
  }

  public void setDescription(String value) {
    nativeSetDescription(getHandle(), value);
  }

  public void setSnippet(String value) {
    nativeSetSnippet(getHandle(), value);
  }

  public void setTermsOfUse(String value) {
    nativeSetTermsOfUse(getHandle(), value);
  }

  public void setThumbnail(CoreImage image) {
    // A null image sends handle 0. Only the image's handle is passed, and this object keeps no
    // reference to the image wrapper.
    nativeSetThumbnail(getHandle(), (image != null ? image.getHandle() : 0));
  }

  public void setTitle(String value) {
    nativeSetTitle(getHandle(), value);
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
      // Cleared so that calls after dispose pass 0 instead of a destroyed pointer.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreOfflineMapItemInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetAccessInformation(long handle);
  private static native String nativeGetDescription(long handle);
  private static native String nativeGetSnippet(long handle);
  private static native String nativeGetTermsOfUse(long handle);
  private static native String nativeGetTitle(long handle);
  private static native long nativeCreate();
  private static native long nativeGetTags(long handle);
  private static native long nativeGetThumbnail(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeSetAccessInformation(long handle, String value);
  private static native void nativeSetDescription(long handle, String value);
  private static native void nativeSetSnippet(long handle, String value);
  private static native void nativeSetTermsOfUse(long handle, String value);
  private static native void nativeSetThumbnail(long handle, long image);
  private static native void nativeSetTitle(long handle, String value);
}
