package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelOverlapStrategy

/**
 * An enumeration of label priorities determined by placement strategy.
 */
public sealed class LabelOverlapStrategy(
  internal val coreLabelOverlapStrategy: CoreLabelOverlapStrategy
) {

  /**
   * An automatic strategy with mixed precedence. If displayFeature is checked, draws in layer
   * display order, with the following preference order; allow, exclude, avoid. If
   * displayFeature is not checked, draws in following preference order; allow, exclude, avoid.
   */
  public object Automatic : LabelOverlapStrategy(CoreLabelOverlapStrategy.AUTOMATIC)

  /**
   * Draw in layer display order, with a preference on allowing without additional formatting.
   */
  public object Allow : LabelOverlapStrategy(CoreLabelOverlapStrategy.ALLOW)

  /**
   * Draw in layer display order, with a preference on avoid overlap, otherwise, exclude.
   */
  public object Avoid : LabelOverlapStrategy(CoreLabelOverlapStrategy.AVOID)

  /**
   * Draw in layer display order, but only draws overlapping labels when defined locations are
   * met.
   */
  public object Exclude : LabelOverlapStrategy(CoreLabelOverlapStrategy.EXCLUDE)

  /**
   * Returns one of the four existing singletons for a native value, so
   * convertToPublic(x.coreLabelOverlapStrategy) gives back x.
   */
  internal object Factory {
    fun convertToPublic(
      coreLabelOverlapStrategy: CoreLabelOverlapStrategy
    ): LabelOverlapStrategy {
      // The when has no else, so every CoreLabelOverlapStrategy constant must appear here; a new
      // one fails compilation instead of being silently mapped.
      return when (coreLabelOverlapStrategy) {
        CoreLabelOverlapStrategy.AUTOMATIC -> Automatic
        CoreLabelOverlapStrategy.ALLOW -> Allow
        CoreLabelOverlapStrategy.AVOID -> Avoid
        CoreLabelOverlapStrategy.EXCLUDE -> Exclude
      }
    }
  }
}
