package com.talderix.gooutdoors.models

import kotlin.jvm.internal.q_2

/**
 * The getter descriptor returns java/lang/String; set rejects null and non-String values.
 */
object TitleAccessor2 : q_2(PreReportFilterView::class.java, "title", "getTitle()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? = (receiver as PreReportFilterView).title

    override fun set(receiver: Any?, value: Any?) {
        (receiver as PreReportFilterView).title = value as String
    }
}
