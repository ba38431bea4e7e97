/*
 * Builds a native datum transformation either from an array of steps or from a single step, and
 * returns its steps as a CoreArray. The handle field comes from the superclass.
 */
package com.sytenix.internal.jni;



/**
 * A datum transformation made of geographic transformation steps.
 */
public class CoreGeographicTransformation extends CoreDatumTransformation {


  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreGeographicTransformation() {
  }

  public CoreGeographicTransformation(final CoreArray steps) {
    // A null steps or step is passed to native as handle 0; each constructor overload calls its
    // own native create.
    mHandle = nativeCreate((steps != null ? steps.getHandle() : 0));
  }

  public CoreGeographicTransformation(final CoreGeographicTransformationStep step) {
    mHandle = nativeCreate2((step != null ? step.getHandle() : 0));
  }

  public CoreArray getSteps() {
    return CoreArray.createFromHandle(nativeGetSteps(getHandle()));
  }

  public static CoreGeographicTransformation createCoreGeographicTransformationFromHandle(final long handle) {
    CoreGeographicTransformation result = null;
    if (handle != 0) {
      result = new CoreGeographicTransformation();
      result.mHandle = handle;
    }
    return result;
  }

  private static native long nativeCreate(long steps);
  private static native long nativeCreate2(long step);
  private static native long nativeGetSteps(long handle);
}
