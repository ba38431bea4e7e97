/*
 * Gives ExtraButton.redirect as a mutable property reference that reads and writes the field
 * through direct casts.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object ExtraButtonRedirectProperty : MutablePropertyReference1Impl(ExtraButton::class, "redirect", "getRedirect()Ljava/lang/String;") {
    @Suppress("UNCHECKED_CAST")
    override fun get(receiver: Any?): String? {
        return (receiver as ExtraButton).redirect
    }

    /**
     * A null value, or a receiver of another type, fails the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ExtraButton).redirect = value as String
    }
}
