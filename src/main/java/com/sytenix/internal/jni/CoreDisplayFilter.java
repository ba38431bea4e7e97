/*
 * Wraps a native display filter that has a name and a where clause, created from both or adopted
 * from an existing handle. createFromHandle reads the native object type and returns a
 * CoreScaleRangeDisplayFilter for that type, or a plain CoreDisplayFilter for any other. Getters
 * decode UTF-8 byte arrays, setters pass Java Strings, and the instance id is read once and then
 * cached. The handle is released once, through close, dispose or finalization.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreDisplayFilter implements Closeable, CoreInstanceId {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * volatile so that an id cached by one thread is seen by others; null means the id has not been
   * read yet.
   */
  private volatile Long mInstanceId;

  public CoreDisplayFilter() {
  }

  public CoreDisplayFilter(String name, String whereClause) {
    // Both strings are passed to native code as given, including null.
    mHandle = nativeCreate(name, whereClause);
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreDisplayFilter createCoreDisplayFilterFromHandle(final long handle) {
    CoreDisplayFilter result = null;
    if (handle != 0) {
      result = new CoreDisplayFilter();
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * Reads the native object type and builds the matching subclass. A zero handle gives null; a
   * type without its own subclass is wrapped as CoreDisplayFilter.
   */
  public static CoreDisplayFilter createFromHandle(final long handle) {
    if (handle == 0) {
      return null;
    }
    // The type is read straight from the handle argument, because no wrapper exists yet to call
    // getObjectType on.
    switch (CoreDisplayFilterType.fromValue(nativeGetObjectType(handle))) {
      case SCALERANGEDISPLAYFILTER:
        return CoreScaleRangeDisplayFilter.createCoreScaleRangeDisplayFilterFromHandle(handle);
      default:
        return createCoreDisplayFilterFromHandle(handle);
    }
  }

  public CoreDisplayFilterType getObjectType() {
    return CoreDisplayFilterType.fromValue(nativeGetObjectType(getHandle()));
  }

  @Override
  public Long getInstanceId() {
    // The first call fetches the id from native code and caches it; later calls return the cached
    // value with no native call. Two threads that both see null may each fetch, and the last write
    // stays.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public String getFilterId() {
    byte[] bytes = nativeGetFilterId(getHandle());
    // A null array gives null; otherwise the bytes are decoded as UTF-8. getName and
    // getWhereClause work the same way.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public String getName() {
    byte[] bytes = nativeGetName(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public String getWhereClause() {
    byte[] bytes = nativeGetWhereClause(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setName(String name) {
    nativeSetName(getHandle(), name);
  }

  public void setWhereClause(String whereClause) {
    nativeSetWhereClause(getHandle(), whereClause);
  }

  private static native long nativeCreate(String name, String whereClause);
  private static native int nativeGetObjectType(long handle);
  private static native long nativeGetInstanceId(long handle);
  private static native byte[] nativeGetFilterId(long handle);
  private static native byte[] nativeGetName(long handle);
  private static native byte[] nativeGetWhereClause(long handle);
  private static native void nativeSetName(long handle, String name);
  private static native void nativeSetWhereClause(long handle, String whereClause);
  /**
   * Declared public, unlike the other natives here, so code outside the class can call it with a
   * bare handle.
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
      // Zeroed so that later getHandle calls return 0.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Exceptions are printed, not rethrown, and super.finalize still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreDisplayFilter.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
