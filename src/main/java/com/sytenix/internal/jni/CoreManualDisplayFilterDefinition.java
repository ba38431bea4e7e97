/*
 * Wraps a native display filter definition with a list of available filters and one active filter,
 * keyed by the inherited mHandle. The two-argument constructor builds it from a filter and a
 * vector. Getters wrap the returned handles, and setActiveFilter passes the chosen filter's
 * handle.
 */
package com.sytenix.internal.jni;

public class CoreManualDisplayFilterDefinition extends CoreDisplayFilterDefinition {


  public CoreManualDisplayFilterDefinition() {
  }

  public CoreManualDisplayFilterDefinition(CoreDisplayFilter displayFilter, CoreVector vector) {
    // Either argument may be null and is then sent as handle 0.
    mHandle = nativeCreate((displayFilter != null ? displayFilter.getHandle() : 0), (vector != null ? vector.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreManualDisplayFilterDefinition createCoreManualDisplayFilterDefinitionFromHandle(final long handle) {
    // Zero yields null. Any other handle is stored into an instance made by the empty constructor.
    CoreManualDisplayFilterDefinition result = null;
    if (handle != 0) {
      result = new CoreManualDisplayFilterDefinition();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreDisplayFilter getActiveFilter() {
    return CoreDisplayFilter.createFromHandle(nativeGetActiveFilter(getHandle()));
  }

  public void setActiveFilter(CoreDisplayFilter activeFilter) {
    // A null filter becomes handle 0, and the Java side does not compare it with
    // getAvailableFilters.
    nativeSetActiveFilter(getHandle(), (activeFilter != null ? activeFilter.getHandle() : 0));
  }

  public CoreVector getAvailableFilters() {
    return CoreVector.createCoreVectorFromHandle(nativeGetAvailableFilters(getHandle()));
  }

  private static native long nativeCreate(long displayFilter, long vector);
  private static native long nativeGetActiveFilter(long handle);
  private static native void nativeSetActiveFilter(long handle, long activeFilter);
  private static native long nativeGetAvailableFilters(long handle);
}
