/*
 * Untyped get and set for Page.isPDF through a mutable property reference; the receiver must be a
 * Page and set needs a non-null Boolean.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object PagePdfAccessor : MutablePropertyReference1Impl(
    Page::class,
    "isPDF",
    "isPDF()Z",
) {
    override operator fun get(receiver: Any?): Any = (receiver as Page).isPDF

    override operator fun set(receiver: Any?, `value`: Any?) {
        (receiver as Page).isPDF = `value` as Boolean
    }
}
