/*
 * Property reference for ExtraButton.showButton; the Z in the descriptor marks a primitive boolean
 * getter.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object ExtraButtonShowButtonProperty : MutablePropertyReference1Impl(
    ExtraButton::class,
    "showButton",
    "getShowButton()Z"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ExtraButton).showButton
    }

    /**
     * Null or non-Boolean values fail the cast; true or false unboxes directly.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ExtraButton).showButton = value as Boolean
    }
}
