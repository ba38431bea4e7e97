/*
 * Holds a native rule handle and exposes the rule's from, to and via elements, its rule id and its
 * rule type by passing that handle to static native getters. A handle arrives through
 * createCoreUtilityRuleFromHandle, which maps zero to null. The element getters wrap each returned
 * handle in a new CoreUtilityRuleElement that owns it. close, dispose and finalize all lead to
 * disposeInner, where an atomic flag lets only the first call release the handle and then zero it.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native utility rule through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreUtilityRule implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  /**
   * Native handle. Zero means there is no native object, either because the no-argument
   * constructor made the instance or because it has been disposed.
   */
  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreUtilityRule() {
  }

  public static CoreUtilityRule createCoreUtilityRuleFromHandle(long handle) {
    CoreUtilityRule result = null;
    if (handle != 0) {
      result = new CoreUtilityRule();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreUtilityRuleElement getFromElement() {
    return CoreUtilityRuleElement.createCoreUtilityRuleElementFromHandle(nativeGetFromElement(getHandle()));
  }

  public CoreUtilityRuleElement getToElement() {
    return CoreUtilityRuleElement.createCoreUtilityRuleElementFromHandle(nativeGetToElement(getHandle()));
  }

  public long getRuleId() {
    return nativeGetRuleId(getHandle());
  }

  public CoreUtilityRuleType getRuleType() {
    return CoreUtilityRuleType.fromValue(nativeGetRuleType(getHandle()));
  }

  public CoreUtilityRuleElement getViaElement() {
    return CoreUtilityRuleElement.createCoreUtilityRuleElementFromHandle(nativeGetViaElement(getHandle()));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets only the first of close, dispose and finalize reach nativeDestroy, even
    // when they race on different threads, so the handle is never destroyed twice.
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
      System.err.println("Error - exception thrown in finalizer of CoreUtilityRule.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native int nativeGetRuleType(long handle);
  private static native long nativeGetFromElement(long handle);
  private static native long nativeGetToElement(long handle);
  private static native long nativeGetRuleId(long handle);
  private static native long nativeGetViaElement(long handle);
  private static native void nativeDestroy(long handle);
}
