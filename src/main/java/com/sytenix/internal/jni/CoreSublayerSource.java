/*
 * Wraps a native sublayer source through its handle. createFromHandle reads the native object type
 * and hands the handle to the matching subclass factory, falling back to this class. Queries pass
 * mHandle to static native methods. close, dispose and the finalizer all funnel into one atomic
 * check, so the native object is destroyed at most once and the handle is then set to 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSublayerSource implements Closeable, CoreInstanceId {

  static {
    // Class initialization runs this before any static native method of the class is invoked.
    ArcGISEnvironment.initialize();
  }

  /**
   * Native address; 0 means no native object, either not yet assigned or already freed.
   */
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Instance id fetched lazily; volatile so other threads see a cached value once one is stored.
   */
  private volatile Long mInstanceId;

  public CoreSublayerSource() {
  }

  /**
   * Base-class factory, also used as the fallback in createFromHandle; a zero handle yields null.
   */
  public static CoreSublayerSource createCoreSublayerSourceFromHandle(final long handle) {
    CoreSublayerSource result = null;
    if (handle != 0) {
      result = new CoreSublayerSource();
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * Reads the native object type and builds the matching subclass. A zero handle gives null; a
   * type without its own subclass is wrapped as CoreSublayerSource.
   */
  public static CoreSublayerSource createFromHandle(final long handle) {
    if (handle == 0) {
      return null;
    }
    // Reads the type from native code on every call; the matching subclass wrapper takes over this
    // handle.
    switch (CoreSublayerSourceType.fromValue(nativeGetObjectType(handle))) {
      case MAPSUBLAYERSOURCE:
        return CoreMapSublayerSource.createCoreMapSublayerSourceFromHandle(handle);
      case TABLEQUERYSUBLAYERSOURCE:
        return CoreTableQuerySublayerSource.createCoreTableQuerySublayerSourceFromHandle(handle);
      case TABLEJOINSUBLAYERSOURCE:
        return CoreTableJoinSublayerSource.createCoreTableJoinSublayerSourceFromHandle(handle);
      case TABLESUBLAYERSOURCE:
        return CoreTableSublayerSource.createCoreTableSublayerSourceFromHandle(handle);
      case RASTERSUBLAYERSOURCE:
        return CoreRasterSublayerSource.createCoreRasterSublayerSourceFromHandle(handle);
      default:
        return createCoreSublayerSourceFromHandle(handle);
    }
  }

  /**
   * Native type of the current handle, read on each call.
   */
  public CoreSublayerSourceType getObjectType() {
    return CoreSublayerSourceType.fromValue(nativeGetObjectType(getHandle()));
  }

  @Override
  public Long getInstanceId() {
    // Without a lock, concurrent first calls may each fetch the id and each overwrite the cached
    // value.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  private static native int nativeGetObjectType(long handle);
  private static native long nativeGetInstanceId(long handle);
  /**
   * A raw handle passed here must not also be held by a wrapper, since that wrapper destroys it
   * again on dispose.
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
      // A handle of 0 means no native object, so no destroy call is made.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Cleared so that later calls pass 0 rather than the address of the destroyed object.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Errors here are reported to standard error rather than thrown, and super.finalize runs in
    // every case.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreSublayerSource.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
