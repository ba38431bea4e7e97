/*
 * Wraps a native fence geotrigger whose handle is inherited from CoreGeotrigger. It adds getters
 * and setters for the enter/exit spatial relationship, the feed accuracy mode and the rule type,
 * each passed to and from native code as an int through the enum's getValue and fromValue. The
 * five-argument constructor creates the native object directly, while
 * createCoreFenceGeotriggerFromHandle wraps an existing one. Disposal first marks this class's own
 * flag and then defers to CoreGeotrigger.dispose.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native fence geotrigger through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreFenceGeotrigger extends CoreGeotrigger implements CoreInstanceId {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreFenceGeotrigger() {
  }

  public CoreFenceGeotrigger(CoreGeotriggerFeed geotriggerFeed, CoreFenceRuleType fenceRuleType, CoreFenceParameters fenceParameters, CoreArcadeExpression arcadeExpression, String arg4) {
    // A null feed, fence parameters or expression is passed to native code as a zero handle.
    // fenceRuleType must not be null, because getValue is called on it; arg4 is passed unchanged.
    mHandle = nativeCreateWithGeotriggerFeedFenceRuleTypeFenceParametersArcadeExpressionArg4((geotriggerFeed != null ? geotriggerFeed.getHandle() : 0), fenceRuleType.getValue(), (fenceParameters != null ? fenceParameters.getHandle() : 0), (arcadeExpression != null ? arcadeExpression.getHandle() : 0), arg4);
  }

  /**
   * A zero handle yields null; otherwise the handle is stored in the inherited mHandle field.
   */
  public static CoreFenceGeotrigger createCoreFenceGeotriggerFromHandle(long handle) {
    CoreFenceGeotrigger result = null;
    if (handle != 0) {
      result = new CoreFenceGeotrigger();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreFenceEnterExitSpatialRelationship getEnterExitSpatialRelationship() {
    return CoreFenceEnterExitSpatialRelationship.fromValue(nativeGetEnterExitSpatialRelationship(getHandle()));
  }

  public CoreFenceGeotriggerFeedAccuracyMode getFeedAccuracyMode() {
    return CoreFenceGeotriggerFeedAccuracyMode.fromValue(nativeGetFeedAccuracyMode(getHandle()));
  }

  public CoreFenceParameters getFenceParameters() {
    // Goes through CoreFenceParameters.createFromHandle, which checks the native object type and
    // may return a graphics overlay, graphic or feature fence parameters subclass.
    return CoreFenceParameters.createFromHandle(nativeGetFenceParameters(getHandle()));
  }

  public CoreFenceRuleType getRuleType() {
    return CoreFenceRuleType.fromValue(nativeGetRuleType(getHandle()));
  }

  public void setEnterExitSpatialRelationship(CoreFenceEnterExitSpatialRelationship fenceEnterExitSpatialRelationship) {
    // A null argument throws NullPointerException from getValue before native code is reached, and
    // the same holds for the other two setters.
    nativeSetEnterExitSpatialRelationship(getHandle(), fenceEnterExitSpatialRelationship.getValue());
  }

  public void setFeedAccuracyMode(CoreFenceGeotriggerFeedAccuracyMode fenceGeotriggerFeedAccuracyMode) {
    nativeSetFeedAccuracyMode(getHandle(), fenceGeotriggerFeedAccuracyMode.getValue());
  }

  public void setRuleType(CoreFenceRuleType fenceRuleType) {
    nativeSetRuleType(getHandle(), fenceRuleType.getValue());
  }

  @Override
  public java.lang.Long getInstanceId() {
    // Each call asks native code again; the value is not cached here.
    return nativeGetInstanceId(getHandle());
  }

  public void dispose() {
    disposeInner();
    super.dispose();
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreFenceGeotrigger.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      // super.finalize runs in the finally block even if the local step throws.
      super.finalize();
    }
  }

  private static native int nativeGetEnterExitSpatialRelationship(long handle);
  private static native int nativeGetFeedAccuracyMode(long handle);
  private static native int nativeGetRuleType(long handle);
  private static native java.lang.Long nativeGetInstanceId(long handle);
  private static native long nativeCreateWithGeotriggerFeedFenceRuleTypeFenceParametersArcadeExpressionArg4(long geotriggerFeed, int fenceRuleType, long fenceParameters, long arcadeExpression, String arg4);
  private static native long nativeGetFenceParameters(long handle);
  private static native void nativeSetEnterExitSpatialRelationship(long handle, int fenceEnterExitSpatialRelationship);
  private static native void nativeSetFeedAccuracyMode(long handle, int fenceGeotriggerFeedAccuracyMode);
  private static native void nativeSetRuleType(long handle, int fenceRuleType);
}
