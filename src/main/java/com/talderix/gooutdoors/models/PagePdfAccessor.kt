package com.talderix.gooutdoors.models

import kotlin.jvm.internal.q_2

/**
 * The property is named isPDF, so its JVM getter is isPDF rather than getIsPDF.
 */
object PagePdfAccessor : q_2(
    Page::class.java,
    "isPDF",
    "isPDF()Z",
) {
    override operator fun get(receiver: Any?): Any = (receiver as Page).isPDF

    override operator fun set(receiver: Any?, `value`: Any?) {
        (receiver as Page).isPDF = `value` as Boolean
    }
}
