package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelOverrunStrategy

/**
 * An enumeration of label placement overrun strategies for situations in which the feature has no
 * label position on the extent.
 */
public sealed class LabelOverrunStrategy(
  internal val coreLabelOverrunStrategy: CoreLabelOverrunStrategy
) {

  /**
   * The label cannot be placed in an area outside of the feature extent.
   */
  public object Automatic : LabelOverrunStrategy(CoreLabelOverrunStrategy.AUTOMATIC)

  /**
   * The label cannot be placed in an area outside of the feature extent. While the
   * overrunOutsideLabelExtent parameter states the label that crosses the line cannot be
   * placed, it will contain a label in every part of the feature if possible.
   */
  public object None : LabelOverrunStrategy(CoreLabelOverrunStrategy.NONE)

  /**
   * The label can be placed in an area outside of the feature extent. An overrun of the feature
   * extent is allowed, so that at least one feature label is shown for a segment.
   */
  public object Allow : LabelOverrunStrategy(CoreLabelOverrunStrategy.ALLOW)

  /**
   * Converts native overrun values to the public objects and returns the same instance each time.
   */
  internal object Factory {
    fun convertToPublic(
      coreLabelOverrunStrategy: CoreLabelOverrunStrategy
    ): LabelOverrunStrategy {
      // The when is exhaustive without else, so adding a CoreLabelOverrunStrategy constant forces
      // a matching branch here. The order of the branches has no effect.
      return when (coreLabelOverrunStrategy) {
        CoreLabelOverrunStrategy.AUTOMATIC -> Automatic
        CoreLabelOverrunStrategy.NONE -> None
        CoreLabelOverrunStrategy.ALLOW -> Allow
      }
    }
  }
}
