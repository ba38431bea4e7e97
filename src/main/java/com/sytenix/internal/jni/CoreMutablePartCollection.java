/*
 * Wraps a native editable list of mutable parts addressed by long indices, with the same
 * single-owner lifecycle as the part wrapper: close, dispose and finalize all end in disposeInner,
 * which frees the native list once and zeroes the handle. Parts go in and out as handles, and
 * getPart builds a new CoreMutablePart wrapper around whatever handle native code returns.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The parts that a multipart builder edits.
 */
public class CoreMutablePartCollection implements Closeable {

  static {
    // Runs at first class initialization, ahead of any native call in this class.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  /**
   * Single-use flag that makes nativeDestroy run at most once per wrapper.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreMutablePartCollection() {
  }

  public CoreMutablePartCollection(final CoreSpatialReference spatialReference) {
    // A null spatial reference goes to native code as a zero handle.
    mHandle = nativeCreate((spatialReference != null ? spatialReference.getHandle() : 0));
  }

  public long getSize() {
    return nativeGetSize(getHandle());
  }

  public boolean getIsEmpty() {
    return nativeGetIsEmpty(getHandle());
  }

  public CoreMutablePart getPart(final long index) {
    // The returned wrapper owns its handle and has a lifecycle apart from this collection's, so
    // each part fetched this way needs its own dispose; a zero handle gives null.
    return CoreMutablePart.createCoreMutablePartFromHandle(nativeGetPart(getHandle(), index));
  }

  public void setPart(final long index, final CoreMutablePart part) {
    // Only the part's handle crosses over; the Java part wrapper is neither stored nor disposed
    // here.
    nativeSetPart(getHandle(), index, (part != null ? part.getHandle() : 0));
  }

  public long addPart(final CoreMutablePart part) {
    return nativeAddPart(getHandle(), (part != null ? part.getHandle() : 0));
  }

  public void insertPart(final long index, final CoreMutablePart part) {
    nativeInsertPart(getHandle(), index, (part != null ? part.getHandle() : 0));
  }

  public void removePart(final long index) {
    nativeRemovePart(getHandle(), index);
  }

  public void removeAll() {
    nativeRemoveAll(getHandle());
  }

  public long indexOf(final CoreMutablePart part) {
    // The lookup is done by handle in native code, so a null part is searched for as zero.
    return nativeIndexOf(getHandle(), (part != null ? part.getHandle() : 0));
  }

  public CoreSpatialReference getSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreMutablePartCollection createCoreMutablePartCollectionFromHandle(final long handle) {
    CoreMutablePartCollection result = null;
    if (handle != 0) {
      result = new CoreMutablePartCollection();
      // Assigned after the protected constructor, so no second native object is created.
      result.mHandle = handle;
    }
    return result;
  }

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
    // finalizer race. Later calls do nothing.
    if (mDisposed.compareAndSet(false, true)) {
      if (mHandle != 0) {
        nativeDestroy(mHandle);
      }
      // Zeroed so any later call passes zero instead of the freed handle.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions are logged and not rethrown, so super.finalize still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreMutablePartCollection.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public static native void nativeDestroy(long handle);
  private static native long nativeCreate(long spatialReference);
  private static native long nativeGetSize(long handle);
  private static native boolean nativeGetIsEmpty(long handle);
  private static native long nativeGetPart(long handle, long index);
  private static native void nativeSetPart(long handle, long index, long part);
  private static native long nativeAddPart(long handle, long part);
  private static native void nativeInsertPart(long handle, long index, long part);
  private static native void nativeRemovePart(long handle, long index);
  private static native void nativeRemoveAll(long handle);
  private static native long nativeIndexOf(long handle, long part);
  private static native long nativeGetSpatialReference(long handle);
}
