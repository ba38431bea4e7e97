/*
 * Wraps a native id info object and chooses the Java subclass that matches a handle.
 * createFromHandle reads the native object type first and dispatches to the matching subclass
 * factory, while createCoreIdInfoFromHandle always builds a plain base wrapper. The getters read
 * the id, name and type through mHandle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native id info through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreIdInfo implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreIdInfo() {
  }

  /**
   * Skips the type lookup, so a handle whose native type belongs to a subclass still gets a plain
   * CoreIdInfo here.
   */
  public static CoreIdInfo createCoreIdInfoFromHandle(long handle) {
    CoreIdInfo result = null;
    if (handle != 0) {
      result = new CoreIdInfo();
      result.mHandle = handle;
    }
    return result;
  }

  public static CoreIdInfo createFromHandle(long handle) {
    CoreIdInfo result = null;
    if (handle != 0) {
      // The type has to be read before any wrapper exists, because it decides which class takes
      // ownership of the handle.
      CoreIdInfoType type = CoreIdInfoType.fromValue(nativeGetObjectType(handle));
      switch (type) {
        case MAPSERVICELAYERIDINFO:
          result = CoreMapServiceLayerIdInfo.createCoreMapServiceLayerIdInfoFromHandle(handle);
          break;
        case FEATURESERVICELAYERIDINFO:
          result = CoreFeatureServiceLayerIdInfo.createCoreFeatureServiceLayerIdInfoFromHandle(handle);
          break;
        case IDINFO:
          result = CoreIdInfo.createCoreIdInfoFromHandle(handle);
          break;
        // Any type without its own case falls back to the base wrapper, just as IDINFO does.
        default:
          result = CoreIdInfo.createCoreIdInfoFromHandle(handle);
          break;
      }
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public long getId() {
    return nativeGetId(getHandle());
  }

  public String getName() {
    return nativeGetName(getHandle());
  }

  public CoreIdInfoType getObjectType() {
    return CoreIdInfoType.fromValue(nativeGetObjectType(getHandle()));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // The flag lets this body run at most once, even if dispose and the finalizer race; after it,
    // mHandle is 0, so the getters pass 0 to native code.
    if (mDisposed.compareAndSet(false, true)) {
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
      System.err.println("Error - exception thrown in finalizer of CoreIdInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetName(long handle);
  private static native int nativeGetObjectType(long handle);
  private static native long nativeGetId(long handle);
  private static native void nativeDestroy(long handle);
}
