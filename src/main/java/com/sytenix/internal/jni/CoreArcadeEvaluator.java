package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Evaluates an Arcade expression under a profile.
 */
public class CoreArcadeEvaluator implements Closeable {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreArcadeEvaluator() {
  }

  public CoreArcadeEvaluator(final CoreArcadeExpression expression, final CoreArcadeProfile profile) {
    mHandle = nativeCreate((expression != null ? expression.getHandle() : 0), profile.getValue());
  }

  public CoreTask evaluateAsync(final CoreDictionary profileVariables) {
    return CoreTask.createCoreTaskFromHandle(nativeEvaluateAsync(getHandle(), (profileVariables != null ? profileVariables.getHandle() : 0)));
  }

  public CoreArcadeExpression getExpression() {
    return CoreArcadeExpression.createCoreArcadeExpressionFromHandle(nativeGetExpression(getHandle()));
  }

  public CoreTask getAttributesUsingFeatureTableAsync(final String variableName, final CoreFeatureTable featureTable) {
    return CoreTask.createCoreTaskFromHandle(nativeGetAttributesUsingFeatureTableAsync(getHandle(), (variableName != null ? variableName.getBytes(StandardCharsets.UTF_8) : null), (featureTable != null ? featureTable.getHandle() : 0)));
  }

  public CoreTask getAttributesUsingGeoElementAsync(final String variableName, final CoreElement geoElement) {
    return CoreTask.createCoreTaskFromHandle(nativeGetAttributesUsingGeoElementAsync(getHandle(), (variableName != null ? variableName.getBytes(StandardCharsets.UTF_8) : null), (geoElement != null ? geoElement.getHandle() : 0)));
  }

  public boolean getIsStable() {
    return nativeGetIsStable(getHandle());
  }

  public CoreArcadeProfile getProfile() {
    return CoreArcadeProfile.fromValue(nativeGetProfile(getHandle()));
  }

  public CoreArray getProfileVariablesUsed() {
    return CoreArray.createFromHandle(nativeGetProfileVariablesUsed(getHandle()));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreArcadeEvaluator createCoreArcadeEvaluatorFromHandle(final long handle) {
    CoreArcadeEvaluator result = null;
    if (handle != 0) {
      result = new CoreArcadeEvaluator();
      result.mHandle = handle;
    }
    return result;
  }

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
    // finalizer race. Later calls do nothing.
    if (mDisposed.compareAndSet(false, true)) {
      if (mHandle != 0) {
        nativeDestroy(mHandle);
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions are logged and not rethrown, so super.finalize still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreArcadeEvaluator.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public static native void nativeDestroy(long handle);
  private static native long nativeCreate(long expression, int profile);
  private static native long nativeEvaluateAsync(long handle, long profileVariables);
  private static native long nativeGetExpression(long handle);
  private static native long nativeGetAttributesUsingFeatureTableAsync(long handle, byte[] variableName, long featureTable);
  private static native long nativeGetAttributesUsingGeoElementAsync(long handle, byte[] variableName, long geoElement);
  private static native boolean nativeGetIsStable(long handle);
  private static native int nativeGetProfile(long handle);
  private static native long nativeGetProfileVariablesUsed(long handle);
}
