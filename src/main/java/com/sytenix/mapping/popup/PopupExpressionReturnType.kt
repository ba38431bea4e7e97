/*
 * Pairs each core return-type value with one singleton subclass that keeps that core value, so
 * conversion runs both ways: Factory.convertToPublic turns core values into these objects, and
 * setters write the stored core value back.
 */
package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CorePopupExpressionReturnType

/**
 * Types of values that a [PopupExpression] can return after getting evaluated.
 */
public sealed class PopupExpressionReturnType(internal val corePopupExpressionReturnType: CorePopupExpressionReturnType) {

    /**
     * String type.
     */
    public object String : PopupExpressionReturnType(CorePopupExpressionReturnType.STRING)

    /**
     * Number type.
     */
    public object Number : PopupExpressionReturnType(CorePopupExpressionReturnType.NUMBER)

    /**
     * Dictionary type.
     */
    public object Dictionary : PopupExpressionReturnType(CorePopupExpressionReturnType.DICTIONARY)

    public object Factory {
        /**
         * This when has no else branch and lists all three core values, so any added core value
         * needs its own case here.
         */
        public fun convertToPublic(corePopupExpressionReturnType: CorePopupExpressionReturnType): PopupExpressionReturnType =
            when (corePopupExpressionReturnType) {
                CorePopupExpressionReturnType.STRING -> String
                CorePopupExpressionReturnType.NUMBER -> Number
                CorePopupExpressionReturnType.DICTIONARY -> Dictionary
            }
    }
}
