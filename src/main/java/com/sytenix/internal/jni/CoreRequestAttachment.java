/*
 * Reads a native request attachment's encoded data, content type, binary data, file name and
 * parameter name through its handle. The string fields are decoded from UTF-8, and a null array
 * stays null. Instances are adopted from existing handles by the factory; the public constructor
 * on its own leaves the handle at zero. The instance id is fetched once and then cached, and
 * disposal runs once across close, dispose and the finalizer.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRequestAttachment implements Closeable, CoreInstanceId {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Cached instance id; it is volatile so a value stored by one thread is seen by other threads.
   */
  private volatile Long mInstanceId;

  public CoreRequestAttachment() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreRequestAttachment createCoreRequestAttachmentFromHandle(final long handle) {
    CoreRequestAttachment result = null;
    if (handle != 0) {
      result = new CoreRequestAttachment();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    // Two threads making the first call at the same time may both query native code, and the later
    // write wins. After that, calls read the cache, and the cached id is still returned after
    // dispose.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public String getEncodedData() {
    byte[] bytes = nativeGetEncodedData(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public String getContentType() {
    byte[] bytes = nativeGetContentType(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public CoreBuffer getData() {
    // The data comes back as a CoreBuffer built by its factory from the returned handle, not as a
    // Java byte array.
    return CoreBuffer.createCoreBufferFromHandle(nativeGetData(getHandle()));
  }

  public String getFileName() {
    byte[] bytes = nativeGetFileName(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public String getParameterName() {
    byte[] bytes = nativeGetParameterName(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  private static native long nativeGetInstanceId(long handle);
  private static native byte[] nativeGetEncodedData(long handle);
  private static native byte[] nativeGetContentType(long handle);
  private static native long nativeGetData(long handle);
  private static native byte[] nativeGetFileName(long handle);
  private static native byte[] nativeGetParameterName(long handle);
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
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreRequestAttachment.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
