/*
 * Wraps a core AND condition that joins two conditional expressions and exposes each side as a
 * public expression object. The public constructor stores the two given expressions at once. A
 * wrapper built around an existing core object converts each side only when it is first read, then
 * keeps that result.
 */
package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTraceAndCondition
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents an AND condition in a trace filter.
 */
public class UtilityTraceAndCondition internal constructor(
  internal val coreUtilityTraceAndCondition: CoreUtilityTraceAndCondition
) : UtilityTraceConditionalExpression(coreUtilityTraceAndCondition) {

  /**
   * Stays unset when an existing core object is wrapped; it is filled by the public constructor or
   * on the first read of leftExpression.
   */
  private lateinit var _leftExpression: UtilityTraceConditionalExpression
  private lateinit var _rightExpression: UtilityTraceConditionalExpression

  /**
   * Creates an instance of [UtilityTraceAndCondition] with special conditions for [leftExpression] and [rightExpression].
   */
  public constructor(
    leftExpression: UtilityTraceConditionalExpression,
    rightExpression: UtilityTraceConditionalExpression
  ) : this(
    CoreUtilityTraceAndCondition(
      leftExpression.coreUtilityTraceConditionalExpression, rightExpression.coreUtilityTraceConditionalExpression
    )
  ) {
    // Storing the caller's own objects makes the getters return these same instances instead of
    // converting the core sides again.
    _leftExpression = leftExpression
    _rightExpression = rightExpression
  }

  /**
   * Returns the left-hand conditional expression of this condition.
   */
  public val leftExpression: UtilityTraceConditionalExpression
    get() {
      if (!::_leftExpression.isInitialized) {
        // The non-null assertion throws if conversion of the core left side yields null.
        _leftExpression =
          UtilityTraceConditionalExpression.Factory.convertToPublic(coreUtilityTraceAndCondition.leftExpression)!!
      }
      return _leftExpression
    }

  /**
   * Returns the right-hand conditional expression of this condition.
   */
  public val rightExpression: UtilityTraceConditionalExpression
    get() {
      if (!::_rightExpression.isInitialized) {
        _rightExpression =
          UtilityTraceConditionalExpression.Factory.convertToPublic(coreUtilityTraceAndCondition.rightExpression)!!
      }
      return _rightExpression
    }


  internal object Factory :
    WrappingFactory<CoreUtilityTraceAndCondition, UtilityTraceAndCondition>(
      ::UtilityTraceAndCondition
    )
}
