/*
 * Exposes the description, name, version, capability flags, attribute lists, properties and
 * spatial reference of a native locator, read through a long handle that this class owns. String
 * and boolean getters return native values directly. The other getters wrap returned handles in
 * CoreArray, CoreDictionary or CoreSpatialReference objects. close, dispose and finalize share
 * disposeInner, which destroys the native object once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native locator info through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreLocatorInfo implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreLocatorInfo() {
  }

  /**
   * Zero gives null. Because CoreLocatorTask.getLocatorInfo goes through this factory, it returns
   * null when native code yields no info handle.
   */
  public static CoreLocatorInfo createCoreLocatorInfoFromHandle(long handle) {
    CoreLocatorInfo result = null;
    if (handle != 0) {
      result = new CoreLocatorInfo();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public String getDescription() {
    return nativeGetDescription(getHandle());
  }

  /**
   * Intersection, result and search attributes each come from their own native call. Each returned
   * handle is passed to CoreArray.createFromHandle.
   */
  public CoreArray getIntersectionResultAttributes() {
    return CoreArray.createFromHandle(nativeGetIntersectionResultAttributes(getHandle()));
  }

  public String getName() {
    return nativeGetName(getHandle());
  }

  public CoreDictionary getProperties() {
    // The properties handle is wrapped by CoreDictionary's own factory, not by CoreArray.
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetProperties(getHandle()));
  }

  public CoreArray getResultAttributes() {
    return CoreArray.createFromHandle(nativeGetResultAttributes(getHandle()));
  }

  public CoreArray getSearchAttributes() {
    return CoreArray.createFromHandle(nativeGetSearchAttributes(getHandle()));
  }

  public CoreSpatialReference getSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
  }

  public boolean getSupportsAddresses() {
    return nativeGetSupportsAddresses(getHandle());
  }

  public boolean getSupportsIntersections() {
    return nativeGetSupportsIntersections(getHandle());
  }

  public boolean getSupportsPOI() {
    return nativeGetSupportsPOI(getHandle());
  }

  public boolean getSupportsSuggestions() {
    return nativeGetSupportsSuggestions(getHandle());
  }

  public String getVersion() {
    return nativeGetVersion(getHandle());
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Destroys the native object only once, even if dispose and the finalizer race. mHandle is
    // then 0, so getters no longer pass the freed handle.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions are printed to standard error and swallowed, so super.finalize in the finally
    // block always runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLocatorInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetDescription(long handle);
  private static native String nativeGetName(long handle);
  private static native String nativeGetVersion(long handle);
  private static native boolean nativeGetSupportsAddresses(long handle);
  private static native boolean nativeGetSupportsIntersections(long handle);
  private static native boolean nativeGetSupportsPOI(long handle);
  private static native boolean nativeGetSupportsSuggestions(long handle);
  private static native long nativeGetIntersectionResultAttributes(long handle);
  private static native long nativeGetProperties(long handle);
  private static native long nativeGetResultAttributes(long handle);
  private static native long nativeGetSearchAttributes(long handle);
  private static native long nativeGetSpatialReference(long handle);
  private static native void nativeDestroy(long handle);
}
