package com.sytenix.mapping.popup

import com.sytenix.internal.convertToPublic
import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CorePopupExpressionEvaluation
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Contains the result of evaluating a [PopupExpression].
 */
public class PopupExpressionEvaluation internal constructor(internal val corePopupExpressionEvaluation: CorePopupExpressionEvaluation) {
    /**
     * Caches the converted error after the first read. A null is not kept, so when there is no
     * error every read asks the core object again.
     */
    private var _error: Throwable? = null

    /**
     * Error that occurred during expression evaluation. `null` if no error occurred.
     */
    public val error: Throwable?
        get() = _error ?: corePopupExpressionEvaluation.error?.convertToPublic().also { _error = it }

    /**
     * The !! makes this throw if the core evaluation yields no expression. A successful conversion
     * is cached.
     */
    private var _popupExpression: PopupExpression? = null

    /**
     * Expression that was evaluated.
     */
    public val popupExpression: PopupExpression
        get() = _popupExpression
            ?: PopupExpression.Factory.convertToPublic(corePopupExpressionEvaluation.popupExpression)!!
                .also { _popupExpression = it }

    /**
     * Cached like error: a non-null result is converted once, and a null result is looked up again
     * on each read.
     */
    private var _result: Any? = null

    /**
     * The result of the evaluation, or `null` if there is none.
     */
    public val result: Any?
        get() = _result ?: corePopupExpressionEvaluation.result?.convertToPublic<Any?>().also { _result = it }

    internal object Factory : WrappingFactory<CorePopupExpressionEvaluation, PopupExpressionEvaluation>(
        ::PopupExpressionEvaluation
    )
}

/**
 * The [CoreElement] for this [PopupExpressionEvaluation].
 */
internal val PopupExpressionEvaluation.coreElementForPopupExpressionEvaluation: CoreElement
    get() = CoreElement.fromPopupExpressionEvaluation(corePopupExpressionEvaluation)
