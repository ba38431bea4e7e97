/*
 * Gives untyped get and set access to ReportViolation.title through a shared property reference
 * object.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object ReportViolationTitleProperty :
    MutablePropertyReference1Impl(ReportViolation::class.java, "title", "getTitle()Ljava/lang/String;", 0) {

    override fun get(receiver: Any?): Any? = (receiver as ReportViolation).title

    /**
     * The nullable cast lets null clear the title.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ReportViolation).title = value as String?
    }
}
