/*
 * Builds a native datum transformation from either an array of steps or a single step, and reads
 * the steps back as a CoreArray. Construction goes through one of two native create calls, chosen
 * by the constructor overload.
 */
package com.sytenix.internal.jni;



/**
 * A datum transformation made of horizontal-vertical transformation steps.
 */
public class CoreHorizontalVerticalTransformation extends CoreDatumTransformation {


  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreHorizontalVerticalTransformation() {
  }

  public CoreHorizontalVerticalTransformation(final CoreArray steps) {
    // A null argument reaches native as handle 0; the Java side makes no check.
    mHandle = nativeCreate((steps != null ? steps.getHandle() : 0));
  }

  public CoreHorizontalVerticalTransformation(final CoreHorizontalVerticalTransformationStep step) {
    mHandle = nativeCreate2((step != null ? step.getHandle() : 0));
  }

  public CoreArray getSteps() {
    // Each call wraps the native result in a new CoreArray.
    return CoreArray.createFromHandle(nativeGetSteps(getHandle()));
  }

  public static CoreHorizontalVerticalTransformation createCoreHorizontalVerticalTransformationFromHandle(final long handle) {
    CoreHorizontalVerticalTransformation result = null;
    if (handle != 0) {
      result = new CoreHorizontalVerticalTransformation();
      result.mHandle = handle;
    }
    return result;
  }

  private static native long nativeCreate(long steps);
  private static native long nativeCreate2(long step);
  private static native long nativeGetSteps(long handle);
}
