/*
 * Wraps a native set of style search criteria: five lists, namely categories, keys, names, symbol
 * classes and tags, each with its own strict-match flag. The public constructor leaves the handle
 * at zero, so instances tied to a native object come from
 * createCoreSymbolStyleSearchParametersFromHandle. Each list getter returns a new CoreVector
 * wrapper around a handle from native code, and each flag getter and setter reads or writes the
 * native object directly. Dispose, close and finalize destroy the native object once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSymbolStyleSearchParameters implements Closeable, CoreInstanceId {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private volatile Long mInstanceId;

  /**
   * Leaves mHandle at zero; this constructor creates no native object.
   */
  public CoreSymbolStyleSearchParameters() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreSymbolStyleSearchParameters createCoreSymbolStyleSearchParametersFromHandle(final long handle) {
    CoreSymbolStyleSearchParameters result = null;
    if (handle != 0) {
      result = new CoreSymbolStyleSearchParameters();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    // The first call stores the native instance id in the volatile field; later calls reuse it.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public CoreVector getCategories() {
    // Each call builds a new CoreVector wrapper from the handle native code returns, or null when
    // that handle is zero.
    return CoreVector.createCoreVectorFromHandle(nativeGetCategories(getHandle()));
  }

  public boolean getCategoriesStrictlyMatch() {
    // The strict flag is stored only in the native object; this getter and its setter read and
    // write it with no Java copy.
    return nativeGetCategoriesStrictlyMatch(getHandle());
  }

  public void setCategoriesStrictlyMatch(boolean categoriesStrictlyMatch) {
    nativeSetCategoriesStrictlyMatch(getHandle(), categoriesStrictlyMatch);
  }

  public boolean isEmpty() {
    // Emptiness is decided by native code; nothing here inspects the five lists.
    return nativeIsEmpty(getHandle());
  }

  public CoreVector getKeys() {
    // Like getCategories, returns a new wrapper on every call rather than a cached one.
    return CoreVector.createCoreVectorFromHandle(nativeGetKeys(getHandle()));
  }

  public boolean getKeysStrictlyMatch() {
    return nativeGetKeysStrictlyMatch(getHandle());
  }

  public void setKeysStrictlyMatch(boolean keysStrictlyMatch) {
    nativeSetKeysStrictlyMatch(getHandle(), keysStrictlyMatch);
  }

  public CoreVector getNames() {
    return CoreVector.createCoreVectorFromHandle(nativeGetNames(getHandle()));
  }

  public boolean getNamesStrictlyMatch() {
    return nativeGetNamesStrictlyMatch(getHandle());
  }

  public void setNamesStrictlyMatch(boolean namesStrictlyMatch) {
    nativeSetNamesStrictlyMatch(getHandle(), namesStrictlyMatch);
  }

  public CoreVector getSymbolClasses() {
    return CoreVector.createCoreVectorFromHandle(nativeGetSymbolClasses(getHandle()));
  }

  public boolean getSymbolClassesStrictlyMatch() {
    return nativeGetSymbolClassesStrictlyMatch(getHandle());
  }

  public void setSymbolClassesStrictlyMatch(boolean symbolClassesStrictlyMatch) {
    nativeSetSymbolClassesStrictlyMatch(getHandle(), symbolClassesStrictlyMatch);
  }

  public CoreVector getTags() {
    return CoreVector.createCoreVectorFromHandle(nativeGetTags(getHandle()));
  }

  public boolean getTagsStrictlyMatch() {
    return nativeGetTagsStrictlyMatch(getHandle());
  }

  public void setTagsStrictlyMatch(boolean tagsStrictlyMatch) {
    nativeSetTagsStrictlyMatch(getHandle(), tagsStrictlyMatch);
  }

  private static native long nativeGetInstanceId(long handle);
  private static native long nativeGetCategories(long handle);
  private static native boolean nativeGetCategoriesStrictlyMatch(long handle);
  private static native void nativeSetCategoriesStrictlyMatch(long handle, boolean categoriesStrictlyMatch);
  private static native boolean nativeIsEmpty(long handle);
  private static native long nativeGetKeys(long handle);
  private static native boolean nativeGetKeysStrictlyMatch(long handle);
  private static native void nativeSetKeysStrictlyMatch(long handle, boolean keysStrictlyMatch);
  private static native long nativeGetNames(long handle);
  private static native boolean nativeGetNamesStrictlyMatch(long handle);
  private static native void nativeSetNamesStrictlyMatch(long handle, boolean namesStrictlyMatch);
  private static native long nativeGetSymbolClasses(long handle);
  private static native boolean nativeGetSymbolClassesStrictlyMatch(long handle);
  private static native void nativeSetSymbolClassesStrictlyMatch(long handle, boolean symbolClassesStrictlyMatch);
  private static native long nativeGetTags(long handle);
  private static native boolean nativeGetTagsStrictlyMatch(long handle);
  private static native void nativeSetTagsStrictlyMatch(long handle, boolean tagsStrictlyMatch);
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
      // A wrapper made by the public constructor and never given a handle skips the native
      // destroy.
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
      // Exceptions from disposal in the finalizer are reported to standard error, not rethrown.
      System.err.println("Error - exception thrown in finalizer of CoreSymbolStyleSearchParameters.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
