/*
 * Wraps a native attachment handle and reads its content type, name, id, size and fetched-data
 * flag straight from native code. Strings come back as Java strings, not as decoded bytes.
 * fetchData starts a native task and returns it as a CoreTask. After disposal mHandle is 0, and
 * that is the handle any later getter passes to native code.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native attachment through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreAttachment implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Leaves mHandle at 0; createCoreAttachmentFromHandle sets the handle.
   */
  public CoreAttachment() {
  }

  /**
   * A zero handle gives null; otherwise the new wrapper takes the handle and destroys it on
   * disposal.
   */
  public static CoreAttachment createCoreAttachmentFromHandle(long handle) {
    CoreAttachment result = null;
    if (handle != 0) {
      result = new CoreAttachment();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public String getContentType() {
    return nativeGetContentType(getHandle());
  }

  public boolean getHasFetchedData() {
    return nativeGetHasFetchedData(getHandle());
  }

  public long getId() {
    return nativeGetId(getHandle());
  }

  public String getName() {
    return nativeGetName(getHandle());
  }

  public long getSize() {
    return nativeGetSize(getHandle());
  }

  public CoreTask fetchData() {
    // The native task handle is returned wrapped as a CoreTask.
    return CoreTask.createCoreTaskFromHandle(nativeFetchData(getHandle()));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet ensures that only the first of dispose, close or finalize destroys the native
    // object.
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
      // Exceptions are printed and not rethrown, so super.finalize still runs in the finally
      // block.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreAttachment.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetContentType(long handle);
  private static native String nativeGetName(long handle);
  private static native boolean nativeGetHasFetchedData(long handle);
  private static native long nativeFetchData(long handle);
  private static native long nativeGetId(long handle);
  private static native long nativeGetSize(long handle);
  private static native void nativeDestroy(long handle);
}
