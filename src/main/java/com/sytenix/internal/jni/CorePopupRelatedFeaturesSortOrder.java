/*
 * Wraps a native sort order for popup related features, with an order-by field and a relationship
 * id that are read and written through static native calls taking the handle. A wrapper comes from
 * the no-argument constructor, which leaves the handle at zero, or from the factory, which adopts
 * a non-zero handle. The instance id is fetched from native code once and kept in a volatile
 * field. Disposal runs at most once per object, guarded by an atomic flag, and leaves the handle
 * at zero.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePopupRelatedFeaturesSortOrder implements Closeable, CoreInstanceId {

  static {
    // Runs when the class loads, so the native environment exists before any native call of this
    // class.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private volatile Long mInstanceId;

  public CorePopupRelatedFeaturesSortOrder() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CorePopupRelatedFeaturesSortOrder createCorePopupRelatedFeaturesSortOrderFromHandle(final long handle) {
    CorePopupRelatedFeaturesSortOrder result = null;
    if (handle != 0) {
      result = new CorePopupRelatedFeaturesSortOrder();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    if (mInstanceId == null) {
      // Only the first call reaches native code; later calls return the kept id.
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public CoreOrderBy getOrderByField() {
    // Native code returns a handle, which the CoreOrderBy factory wraps.
    return CoreOrderBy.createCoreOrderByFromHandle(nativeGetOrderByField(getHandle()));
  }

  public void setOrderByField(CoreOrderBy orderByField) {
    // A null field is sent as handle zero.
    nativeSetOrderByField(getHandle(), (orderByField != null ? orderByField.getHandle() : 0));
  }

  public long getRelationshipId() {
    return nativeGetRelationshipId(getHandle());
  }

  public void setRelationshipId(long relationshipId) {
    nativeSetRelationshipId(getHandle(), relationshipId);
  }

  private static native long nativeGetInstanceId(long handle);
  private static native long nativeGetOrderByField(long handle);
  private static native void nativeSetOrderByField(long handle, long orderByField);
  private static native long nativeGetRelationshipId(long handle);
  private static native void nativeSetRelationshipId(long handle, long relationshipId);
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
      // Zeroed even when no destroy call was needed, so later accessors pass zero rather than a
      // freed handle.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // An exception from disposal is printed and swallowed, and super.finalize runs in the finally
    // block either way.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CorePopupRelatedFeaturesSortOrder.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
