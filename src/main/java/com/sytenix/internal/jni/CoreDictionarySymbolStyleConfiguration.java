/*
 * Wraps one native configuration entry of a dictionary symbol style, exposing its name, info,
 * domain and a value element that can be set. Strings come from native code as UTF-8 bytes and are
 * decoded here, with null bytes giving null. The instance id is read from native code once and
 * cached. The handle is destroyed once through disposeInner, whether close, dispose or finalize
 * comes first.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreDictionarySymbolStyleConfiguration implements Closeable, CoreInstanceId {

  static {
    // Runs environment setup when the class loads, before any native method here can run.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Cached instance id, null until first read; volatile so a value stored by one thread is seen by
   * others.
   */
  private volatile Long mInstanceId;

  public CoreDictionarySymbolStyleConfiguration() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreDictionarySymbolStyleConfiguration createCoreDictionarySymbolStyleConfigurationFromHandle(final long handle) {
    CoreDictionarySymbolStyleConfiguration result = null;
    if (handle != 0) {
      result = new CoreDictionarySymbolStyleConfiguration();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    // Concurrent first calls may each query native code and store a result; the last write wins.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public CoreArray getDomain() {
    // The domain comes back as a new CoreArray wrapper, or null for handle 0.
    return CoreArray.createCoreArrayFromHandle(nativeGetDomain(getHandle()));
  }

  public String getInfo() {
    byte[] bytes = nativeGetInfo(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public String getName() {
    byte[] bytes = nativeGetName(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public CoreElement getValue() {
    // Returns a new CoreElement wrapper on each call, or null when native code returns 0.
    return CoreElement.createCoreElementFromHandle(nativeGetValue(getHandle()));
  }

  public void setValue(CoreElement value) {
    // A null value is sent as handle 0.
    nativeSetValue(getHandle(), (value != null ? value.getHandle() : 0));
  }

  private static native long nativeGetInstanceId(long handle);
  private static native long nativeGetDomain(long handle);
  private static native byte[] nativeGetInfo(long handle);
  private static native byte[] nativeGetName(long handle);
  private static native long nativeGetValue(long handle);
  private static native void nativeSetValue(long handle, long value);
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
      // A 0 handle skips nativeDestroy but still leaves the object marked disposed.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // After this, getHandle returns 0, while getInstanceId still returns any id it cached
      // earlier.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Exceptions are logged to standard error and not rethrown, so the finally block still calls
      // super.finalize.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreDictionarySymbolStyleConfiguration.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
