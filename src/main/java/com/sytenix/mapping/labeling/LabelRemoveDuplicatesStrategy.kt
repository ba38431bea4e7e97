package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelRemoveDuplicatesStrategy

/**
 * An enumeration of strategies for removing duplicate labels.
 */
public sealed class LabelRemoveDuplicatesStrategy(
  internal val coreLabelRemoveDuplicatesStrategy: CoreLabelRemoveDuplicatesStrategy
) {

  /**
   * Wraps the core AUTOMATIC constant, and convertToPublic maps that constant back to this object.
   */
  public object Automatic :
      LabelRemoveDuplicatesStrategy(CoreLabelRemoveDuplicatesStrategy.AUTOMATIC)

  /**
   * All labels are checked for duplication.
   */
  public object All : LabelRemoveDuplicatesStrategy(CoreLabelRemoveDuplicatesStrategy.ALL)

  /**
   * Duplicate labels are only removed if they belong to features derived from the same
   * geodatabase feature type.
   */
  public object FeatureType : LabelRemoveDuplicatesStrategy(CoreLabelRemoveDuplicatesStrategy.FEATURETYPE)

  /**
   * Duplicate labels are only removed if they belong to the same symbol layer.
   */
  public object LabelClass : LabelRemoveDuplicatesStrategy(CoreLabelRemoveDuplicatesStrategy.LABELCLASS)

  /**
   * No duplicate labels are removed.
   */
  public object None : LabelRemoveDuplicatesStrategy(CoreLabelRemoveDuplicatesStrategy.NONE)

  /**
   * Reverse lookup for the five strategies. The results are the shared singletons, so they can be
   * compared with === or used as map keys.
   */
  internal object Factory {
    fun convertToPublic(
      coreLabelRemoveDuplicatesStrategy: CoreLabelRemoveDuplicatesStrategy
    ): LabelRemoveDuplicatesStrategy {
      // There is no else branch, so a new CoreLabelRemoveDuplicatesStrategy constant fails the
      // build here until it gets its own mapping.
      return when (coreLabelRemoveDuplicatesStrategy) {
        CoreLabelRemoveDuplicatesStrategy.AUTOMATIC -> Automatic
        CoreLabelRemoveDuplicatesStrategy.ALL -> All
        CoreLabelRemoveDuplicatesStrategy.FEATURETYPE -> FeatureType
        CoreLabelRemoveDuplicatesStrategy.LABELCLASS -> LabelClass
        CoreLabelRemoveDuplicatesStrategy.NONE -> None
      }
    }
  }
}
