package com.talderix.gooutdoors.models

import kotlin.jvm.internal.q_2

/**
 * redirect is nullable, so set accepts null and get may return it.
 */
object ExtraButtonRedirectProperty : q_2(ExtraButton::class.java, "redirect", "getRedirect()Ljava/lang/String;") {
    @Suppress("UNCHECKED_CAST")
    override fun get(receiver: Any): String? {
        return (receiver as ExtraButton).redirect
    }

    @Suppress("UNCHECKED_CAST")
    override fun set(receiver: Any, value: Any?) {
        (receiver as ExtraButton).redirect = value as kotlin.String?
    }
}
