/*
 * Holds one native rendering rule handle and sends every query through static native methods keyed
 * by it. A rule is built from a rule info wrapper, whose handle is passed in as 0 when it is null.
 * It can also be built from a string value, or adopted from an existing handle by
 * createCoreRenderingRuleFromHandle. getRenderingRuleInfo wraps the returned handle in a new
 * CoreRenderingRuleInfo, which then owns that native object on its own. close, dispose and the
 * finalizer all lead into disposeInner, after which mHandle is 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native rendering rule through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreRenderingRule implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  /**
   * Zero means no native object: the no-argument constructor leaves it at zero, and disposeInner
   * resets it to zero after destroying the object.
   */
  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreRenderingRule() {
  }

  public CoreRenderingRule(CoreRenderingRuleInfo renderingRuleInfo) {
    mHandle = nativeCreateWithRenderingRuleInfo((renderingRuleInfo != null ? renderingRuleInfo.getHandle() : 0));
  }

  public CoreRenderingRule(String value) {
    mHandle = nativeCreateWithValue(value);
  }

  public static CoreRenderingRule createCoreRenderingRuleFromHandle(long handle) {
    CoreRenderingRule result = null;
    if (handle != 0) {
      // The no-argument constructor calls no native create, so adopting the handle here allocates
      // nothing extra.
      result = new CoreRenderingRule();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreRenderingRuleInfo getRenderingRuleInfo() {
    return CoreRenderingRuleInfo.createCoreRenderingRuleInfoFromHandle(nativeGetRenderingRuleInfo(getHandle()));
  }

  public String getRenderingRuleJSON() {
    return nativeGetRenderingRuleJSON(getHandle());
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
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreRenderingRule.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetRenderingRuleJSON(long handle);
  private static native long nativeCreateWithRenderingRuleInfo(long renderingRuleInfo);
  private static native long nativeCreateWithValue(String value);
  private static native long nativeGetRenderingRuleInfo(long handle);
  private static native void nativeDestroy(long handle);
}
