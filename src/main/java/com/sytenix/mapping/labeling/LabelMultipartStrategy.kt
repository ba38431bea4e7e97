package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelMultipartStrategy

/**
 * An enumeration of the ways to place labels for multi-part features.
 */
public sealed class LabelMultipartStrategy(
  internal val coreLabelMultipartStrategy: CoreLabelMultipartStrategy,
) {

  /**
   * Apply the best option for the selected set of labeling settings.
   */
  public object Automatic : LabelMultipartStrategy(CoreLabelMultipartStrategy.AUTOMATIC)

  /**
   * Label the largest part of the feature only.
   */
  public object LabelLargest : LabelMultipartStrategy(CoreLabelMultipartStrategy.LABELLARGEST)

  /**
   * Only one label should be placed per feature.
   */
  public object LabelPerFeature : LabelMultipartStrategy(CoreLabelMultipartStrategy.LABELPERFEATURE)

  /**
   * Label the longest segment of each part of the feature. At least one label should be placed
   * per feature.
   */
  public object LabelPerPart : LabelMultipartStrategy(CoreLabelMultipartStrategy.LABELPERPART)

  /**
   * Each feature should be labeled multiple times, once per line segment.
   */
  public object LabelPerSegment : LabelMultipartStrategy(CoreLabelMultipartStrategy.LABELPERSEGMENT)


  /**
   * This reverses coreLabelMultipartStrategy. Each of the five core constants maps to exactly one
   * object, and that object passes the same constant to the superclass.
   */
  internal object Factory {
    fun convertToPublic(
      coreLabelMultipartStrategy: CoreLabelMultipartStrategy
    ): LabelMultipartStrategy {
      // Used as an expression, this when must cover every constant, so a new native strategy
      // breaks the build here until it is handled.
      return when(coreLabelMultipartStrategy) {
        CoreLabelMultipartStrategy.AUTOMATIC -> Automatic
        CoreLabelMultipartStrategy.LABELLARGEST -> LabelLargest
        CoreLabelMultipartStrategy.LABELPERFEATURE -> LabelPerFeature
        CoreLabelMultipartStrategy.LABELPERPART -> LabelPerPart
        CoreLabelMultipartStrategy.LABELPERSEGMENT -> LabelPerSegment
      }
    }
  }
}
