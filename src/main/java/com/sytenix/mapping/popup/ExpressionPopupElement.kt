package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CoreExpressionPopupElement
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A popup element used to calculate the value to be displayed in a popup.
 */
public class ExpressionPopupElement(
    internal val coreExpressionPopupElement: CoreExpressionPopupElement,
) : PopupElement(coreExpressionPopupElement) {

    /**
     * Holds the public wrapper so repeated reads return the same PopupExpression instance.
     */
    private var _popupExpression: PopupExpression? = null

    /**
     * Creates an ExpressionPopupElement. A [PopupExpression] can be set here or later on.
     *
     * @param popupExpression the expression to be used for ExpressionPopupElement, defaults to null
     */
    public constructor(popupExpression: PopupExpression? = null) :
        this(coreExpressionPopupElement = CoreExpressionPopupElement(popupExpression?.corePopupExpression)) {
        _popupExpression = popupExpression
    }

    /**
     * The expression used to calculate the displayed value. Cached after the first lookup.
     */
    public var popupExpression: PopupExpression?
        get() = _popupExpression
            ?: PopupExpression.Factory.convertToPublic(coreExpressionPopupElement.popupExpression).also {
                // Only a non-null wrapper ends up cached. A null core expression is looked up
                // again on every read.
                _popupExpression = it
            }
        set(value) {
            // Cache and core are updated together so the getter cannot return a wrapper for an
            // older expression.
            _popupExpression = value
            coreExpressionPopupElement.popupExpression = value?.corePopupExpression
        }

    internal object Factory :
        WrappingFactory<CoreExpressionPopupElement, ExpressionPopupElement>(::ExpressionPopupElement)
}
