/*
 * Keeps a statistic definition (an on-field name, a CoreStatisticType and an output alias) in a
 * native object reached through mHandle. The Strings cross the native boundary as Java Strings in
 * both directions. The statistic type crosses as its int value and is turned back into the enum
 * with CoreStatisticType.fromValue.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native statistic definition through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreStatisticDefinition implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  /**
   * Guards disposeInner: compareAndSet lets only the first caller destroy the native object.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreStatisticDefinition() {
  }

  public CoreStatisticDefinition(String arg0, CoreStatisticType statisticType, String arg2) {
    // statisticType must not be null: getValue is called on it before the native call, so null
    // throws NullPointerException.
    mHandle = nativeCreateWithArg0StatisticTypeArg2(arg0, statisticType.getValue(), arg2);
  }

  public static CoreStatisticDefinition createCoreStatisticDefinitionFromHandle(long handle) {
    CoreStatisticDefinition result = null;
    if (handle != 0) {
      result = new CoreStatisticDefinition();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public String getOnFieldName() {
    return nativeGetOnFieldName(getHandle());
  }

  public String getOutputAlias() {
    return nativeGetOutputAlias(getHandle());
  }

  public CoreStatisticType getStatisticType() {
    // fromValue maps the int from native code back to the enum.
    return CoreStatisticType.fromValue(nativeGetStatisticType(getHandle()));
  }

  public void setOnFieldName(String value) {
    nativeSetOnFieldName(getHandle(), value);
  }

  public void setOutputAlias(String value) {
    nativeSetOutputAlias(getHandle(), value);
  }

  public void setStatisticType(CoreStatisticType statisticType) {
    // Same rule as the constructor: a null type throws NullPointerException in Java.
    nativeSetStatisticType(getHandle(), statisticType.getValue());
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Once this is zeroed, getters and setters pass handle zero to native code.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Errors are printed rather than rethrown, so super.finalize in the finally block still
      // runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreStatisticDefinition.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetOnFieldName(long handle);
  private static native String nativeGetOutputAlias(long handle);
  private static native int nativeGetStatisticType(long handle);
  private static native long nativeCreateWithArg0StatisticTypeArg2(String arg0, int statisticType, String arg2);
  private static native void nativeDestroy(long handle);
  private static native void nativeSetOnFieldName(long handle, String value);
  private static native void nativeSetOutputAlias(long handle, String value);
  private static native void nativeSetStatisticType(long handle, int statisticType);
}
