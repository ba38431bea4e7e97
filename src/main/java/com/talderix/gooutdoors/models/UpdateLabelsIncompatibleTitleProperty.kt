/*
 * Wraps UpdateLabels.incompatibleTitle in one shared mutable property reference, so generic code
 * can get or set it with an untyped receiver.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object UpdateLabelsIncompatibleTitleProperty :
    MutablePropertyReference1Impl(
        UpdateLabels::class.java,
        "incompatibleTitle",
        "getIncompatibleTitle()Ljava/lang/String;",
        0
    ) {

    override fun get(receiver: Any?): Any? = (receiver as UpdateLabels).incompatibleTitle

    /**
     * The nullable String cast lets null clear the title.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as UpdateLabels).incompatibleTitle = value as String?
    }
}
