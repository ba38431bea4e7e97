package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelLineOrientation

/**
 * An enumeration of the ways to orient labels in relation to line features.
 */
public sealed class LabelLineOrientation(
  internal val coreLabelLineOrientation: CoreLabelLineOrientation,
) {

  /**
   * Labels are oriented 0 to +90 degrees.
   */
  public object Direction : LabelLineOrientation(CoreLabelLineOrientation.DIRECTION)

  /**
   * The labels for features running backwards, with respect to the screen, are flipped upside
   * down to the label features running in the positive direction with respect to the screen.
   */
  public object Screen : LabelLineOrientation(CoreLabelLineOrientation.SCREEN)

  /**
   * Labels are unconstrained. Labels are oriented so that the baseline is always left to
   * right.
   */
  public object Unconstrained : LabelLineOrientation(CoreLabelLineOrientation.UNCONSTRAINED)

  /**
   * Maps native orientation values back to the shared singletons and never creates new instances,
   * so identity comparison holds.
   */
  internal object Factory {
    fun convertToPublic(
      coreLabelLineOrientation: CoreLabelLineOrientation,
    ): LabelLineOrientation {
      // There is no else branch, so a constant added to CoreLabelLineOrientation must be mapped
      // here before this compiles.
      return when (coreLabelLineOrientation) {
        CoreLabelLineOrientation.DIRECTION -> Direction
        CoreLabelLineOrientation.SCREEN -> Screen
        CoreLabelLineOrientation.UNCONSTRAINED -> Unconstrained
      }
    }
  }
}
