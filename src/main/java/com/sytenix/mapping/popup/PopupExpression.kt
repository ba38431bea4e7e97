/*
 * Wraps a core popup expression and forwards every property read and write straight to it, so the
 * wrapper keeps no state beyond that core reference. The public no-argument constructor builds a
 * fresh core object and records the pair with Factory, while the internal constructor's addToCache
 * flag lets a caller skip that step. Equality and hashing both come from the core object, so two
 * wrappers around equal core objects compare equal.
 */
package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CorePopupExpression
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Popup expression describes the dynamic values to be embedded within popup content.
 */
public class PopupExpression internal constructor(
    internal val corePopupExpression: CorePopupExpression,
    addToCache: Boolean
) {
    /**
     * Only when addToCache is true is this wrapper recorded with Factory against its core object.
     */
    init {
        if (addToCache) {
            Factory.cache(corePopupExpression, this)
        }
    }

    /**
     * Passes true so that an expression created by callers is recorded with Factory from the
     * start.
     */
    public constructor() : this(CorePopupExpression(), true)

    override fun equals(other: Any?): Boolean {
        return if (other is PopupExpression) {
            corePopupExpression == other.corePopupExpression
        } else {
            false
        }
    }

    /**
     * Expression that is used to produce dynamic values.
     */
    public var expression: String
        get() = corePopupExpression.expression
        set(value) {
            corePopupExpression.expression = value
        }

    /**
     * Resource name.
     */
    public var name: String
        get() = corePopupExpression.name
        set(value) {
            corePopupExpression.name = value
        }

    /**
     * Expected output return type from the expression.
     */
    public var returnType: PopupExpressionReturnType
        get() = PopupExpressionReturnType.Factory.convertToPublic(corePopupExpression.returnType)
        set(value) {
            corePopupExpression.returnType = value.corePopupExpressionReturnType
        }

    /**
     * Title for the expression.
     */
    public var title: String
        get() = corePopupExpression.title
        set(value) {
            corePopupExpression.title = value
        }

    override fun hashCode(): Int {
        // The core hash is narrowed to Int here, which keeps hashing consistent with equals, since
        // both rely on the core object.
        return corePopupExpression.hash().toInt()
    }

    internal object Factory : WrapperCachingFactory<CorePopupExpression, PopupExpression>(::PopupExpression)
}

/**
 * The [CoreElement] for this [PopupExpression].
 */
internal val PopupExpression.coreElementForPopupExpression: CoreElement
    get() = CoreElement.fromPopupExpression(corePopupExpression)
