package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelRepeatStrategy

/**
 * An enumeration of label repetition strategies.
 */
public sealed class LabelRepeatStrategy(
  internal val coreLabelRepeatStrategy: CoreLabelRepeatStrategy
) {

  /**
   * Labels are repeated using the best option for the selected set of labeling settings.
   */
  public object Automatic : LabelRepeatStrategy(CoreLabelRepeatStrategy.AUTOMATIC)

  /**
   * Labels are not repeated.
   */
  public object None : LabelRepeatStrategy(CoreLabelRepeatStrategy.NONE)

  /**
   * Labels should be repeated wherever valid positions are found.
   */
  public object Repeat : LabelRepeatStrategy(CoreLabelRepeatStrategy.REPEAT)

  /**
   * Turns a native repeat value into the matching singleton, so
   * convertToPublic(x.coreLabelRepeatStrategy) returns x.
   */
  internal object Factory {
    fun convertToPublic(coreLabelRepeatStrategy: CoreLabelRepeatStrategy): LabelRepeatStrategy {
      // The when is exhaustive with no else, so new core constants must be added here.
      return when (coreLabelRepeatStrategy) {
        CoreLabelRepeatStrategy.AUTOMATIC -> Automatic
        CoreLabelRepeatStrategy.NONE -> None
        CoreLabelRepeatStrategy.REPEAT -> Repeat
      }
    }
  }
}
