/*
 * Mutable property reference to PreReportFilterView.title, reading and writing it after casting
 * the untyped receiver.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object PreReportFilterViewTitleAccessor : MutablePropertyReference1Impl(PreReportFilterView::class, "title", "getTitle()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? = (receiver as PreReportFilterView).title

    /**
     * Null or non-String values throw on the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as PreReportFilterView).title = value as String
    }
}
