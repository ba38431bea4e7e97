/*
 * Property reference for ExtraButton.title, exposing the title string through untyped get and set
 * calls.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object ExtraButtonTitleProperty : MutablePropertyReference1Impl(
    ExtraButton::class,
    "title",
    "getTitle()Ljava/lang/String;"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ExtraButton).title
    }

    /**
     * Only a non-null String passes the cast; other values throw.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ExtraButton).title = value as String
    }
}
