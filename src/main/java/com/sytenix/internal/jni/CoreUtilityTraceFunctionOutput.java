/*
 * Presents a native function output to Java as a read-only pair: the trace function it belongs to
 * and its result element, each fetched from native code on request. Instances come from the handle
 * factory, since the public constructor leaves mHandle at 0. Disposal destroys the native object
 * once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native utility trace function output through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreUtilityTraceFunctionOutput implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreUtilityTraceFunctionOutput() {
  }

  public static CoreUtilityTraceFunctionOutput createCoreUtilityTraceFunctionOutputFromHandle(long handle) {
    CoreUtilityTraceFunctionOutput result = null;
    if (handle != 0) {
      result = new CoreUtilityTraceFunctionOutput();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreUtilityTraceFunction getFunction() {
    // A zero handle from native code gives null through the function factory.
    return CoreUtilityTraceFunction.createCoreUtilityTraceFunctionFromHandle(nativeGetFunction(getHandle()));
  }

  public CoreElement getResult() {
    return CoreElement.createCoreElementFromHandle(nativeGetResult(getHandle()));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Once the flag is set, later dispose calls and the finalizer skip destruction.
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
      System.err.println("Error - exception thrown in finalizer of CoreUtilityTraceFunctionOutput.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeGetFunction(long handle);
  private static native long nativeGetResult(long handle);
  private static native void nativeDestroy(long handle);
}
