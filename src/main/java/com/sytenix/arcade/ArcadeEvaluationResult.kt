package com.sytenix.arcade

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreArcadeEvaluationResult
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The result of an Arcade evaluation.
 *
 * See [ArcadeEvaluationResult.castTo] and [ArcadeEvaluationResult.result] for the returned values.
 */
public class ArcadeEvaluationResult internal constructor(internal val coreArcadeEvaluationResult: CoreArcadeEvaluationResult) {

  /**
   * Null also means "not fetched yet", so a null result is never cached.
   */
  private var _result: Any? = null

  /**
   * Function used to cast the returned type to a given type.
   *
   * @param toType the value type
   * @return the result, or null
   */
  public fun castTo(toType: ArcadeExpressionReturnType): Any? =
    coreArcadeEvaluationResult.castTo(toType.coreArcadeExpressionReturnType)?.convertToPublic()

  /**
   * The result as an instance of [Any], or `null`.
   *
   * A non-null value is cached after the first access.
   */
  public val result: Any?
    get() {
      // A null core result, or one that converts to null, is fetched and converted again on every
      // access.
      if(_result == null) {
        _result = coreArcadeEvaluationResult.result?.convertToPublic()
      }
      return _result
    }

  public object Factory : WrappingFactory<CoreArcadeEvaluationResult, ArcadeEvaluationResult>(::ArcadeEvaluationResult)
}

/**
 * Builds a new CoreElement from the core result each time it is read.
 */
internal val ArcadeEvaluationResult.coreElementForArcadeEvaluationResult: CoreElement
  get() = CoreElement.fromArcadeEvaluationResult(coreArcadeEvaluationResult)
