package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelLineConnection

/**
 * An enumeration of ways a label might be connected to a point feature.
 */
public sealed class LabelLineConnection(
  internal val coreLabelLineConnection: CoreLabelLineConnection,
) {

  /**
   * The labels for features are connected in the manner that makes the most sense, depending on
   * whether it is more beneficial to see a point highlighted with a label, or whether it would
   * be better to see a label for every point that fits.
   */
  public object Automatic : LabelLineConnection(CoreLabelLineConnection.AUTOMATIC)

  /**
   * Labels are disconnected from features, labels for features are placed in manner that aims to
   * minimize the number of labels per feature for the maximum number of features.
   */
  public object MinimizeLabels : LabelLineConnection(CoreLabelLineConnection.MINIMIZELABELS)

  /**
   * Labels are disconnected from features.
   */
  public object None : LabelLineConnection(CoreLabelLineConnection.NONE)

  /**
   * There is an unambiguous connection between a feature and its label.
   */
  public object UnambiguousLabels : LabelLineConnection(CoreLabelLineConnection.UNAMBIGUOUSLABELS)

  /**
   * This is the inverse of the constructor argument. For every object x,
   * convertToPublic(x.coreLabelLineConnection) returns x itself, so callers may compare results
   * with ===.
   */
  internal object Factory {
    fun convertToPublic(coreLabelLineConnection: CoreLabelLineConnection): LabelLineConnection {
      // The when covers all four core constants with no else, so a new native constant is a
      // compile error here rather than a runtime fallback.
      return when (coreLabelLineConnection) {
        CoreLabelLineConnection.AUTOMATIC -> Automatic
        CoreLabelLineConnection.MINIMIZELABELS -> MinimizeLabels
        CoreLabelLineConnection.NONE -> None
        CoreLabelLineConnection.UNAMBIGUOUSLABELS -> UnambiguousLabels
      }
    }
  }
}
