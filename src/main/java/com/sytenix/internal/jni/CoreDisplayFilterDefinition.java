/*
 * Wraps a native display filter definition. createFromHandle reads the native type and returns
 * CoreManualDisplayFilterDefinition or CoreScaleDisplayFilterDefinition for those types.
 * getObjectType reads the type through the same native call, so it names the type the factory
 * dispatched on. The instance id is fetched from native code once and then cached. Disposal is
 * guarded by an atomic flag shared with the finalizer.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreDisplayFilterDefinition implements Closeable, CoreInstanceId {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Null until getInstanceId first runs; volatile so a value cached by one thread is visible to
   * others.
   */
  private volatile Long mInstanceId;

  public CoreDisplayFilterDefinition() {
  }

  public static CoreDisplayFilterDefinition createCoreDisplayFilterDefinitionFromHandle(final long handle) {
    CoreDisplayFilterDefinition result = null;
    if (handle != 0) {
      result = new CoreDisplayFilterDefinition();
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * Reads the native object type and builds the matching subclass. A zero handle gives null; a
   * type without its own subclass is wrapped as CoreDisplayFilterDefinition.
   */
  public static CoreDisplayFilterDefinition createFromHandle(final long handle) {
    if (handle == 0) {
      return null;
    }
    switch (CoreDisplayFilterDefinitionType.fromValue(nativeGetObjectType(handle))) {
      case MANUALDISPLAYFILTERDEFINITION:
        return CoreManualDisplayFilterDefinition.createCoreManualDisplayFilterDefinitionFromHandle(handle);
      case SCALEDISPLAYFILTERDEFINITION:
        return CoreScaleDisplayFilterDefinition.createCoreScaleDisplayFilterDefinitionFromHandle(handle);
      default:
        return createCoreDisplayFilterDefinitionFromHandle(handle);
    }
  }

  public CoreDisplayFilterDefinitionType getObjectType() {
    return CoreDisplayFilterDefinitionType.fromValue(nativeGetObjectType(getHandle()));
  }

  @Override
  public Long getInstanceId() {
    // The first call asks native code for the id and caches it, and later calls return the cached
    // Long without a native call.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  private static native int nativeGetObjectType(long handle);
  private static native long nativeGetInstanceId(long handle);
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
      // After disposal mHandle is 0, so the native object is not destroyed a second time even if
      // this block were reached again.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Frees the native object if the instance was collected without being closed; any exception
      // is printed and super.finalize still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreDisplayFilterDefinition.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
