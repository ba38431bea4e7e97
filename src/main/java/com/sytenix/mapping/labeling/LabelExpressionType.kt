package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelExpressionType

/**
 * An enumeration of the types of label expressions in a [LabelExpression].
 */
public sealed class LabelExpressionType(
  internal val coreLabelExpressionType: CoreLabelExpressionType,
) {

  /**
   * The [LabelExpression] is an Arcade expression.
   */
  public object ArcadeLabelExpression :
      LabelExpressionType(CoreLabelExpressionType.ARCADELABELEXPRESSION)

  /**
   * The [LabelExpression] is a simple expression. A simple expression is a proprietary
   * label expression and contains the field value of the label to be displayed, so it's not
   * always just the field name. The simple expression may be format-specific and may contain
   * prefix, postfix, bold, and italic tags.
   */
  public object SimpleLabelExpression :
      LabelExpressionType(CoreLabelExpressionType.SIMPLELABELEXPRESSION)

  /**
   * The [LabelExpression] is a web map type expression (orMapExpression), which is essentially
   * a list of fields to be selected as well as formatting information such as the label
   * precision, a popup information expression, and so on. This parameter always specifies the
   * values to be displayed in valid JavaScript Object Notation (JSON), including special
   * characters.
   */
  public object WebmapLabelExpression :
      LabelExpressionType(CoreLabelExpressionType.WEBMAPLABELEXPRESSION)

  /**
   * Translates values coming back from the native layer into the public singletons. The reverse
   * direction is the coreLabelExpressionType property that each object carries.
   */
  internal object Factory {
    fun convertToPublic(coreLabelExpressionType: CoreLabelExpressionType): LabelExpressionType {
      // The when has no else branch, so adding a constant to CoreLabelExpressionType stops this
      // from compiling until a mapping is added here.
      return when (coreLabelExpressionType) {
        CoreLabelExpressionType.ARCADELABELEXPRESSION -> ArcadeLabelExpression
        CoreLabelExpressionType.SIMPLELABELEXPRESSION -> SimpleLabelExpression
        CoreLabelExpressionType.WEBMAPLABELEXPRESSION -> WebmapLabelExpression
      }
    }
  }
}
