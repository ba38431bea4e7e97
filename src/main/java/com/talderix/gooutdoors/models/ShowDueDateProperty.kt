/*
 * Wraps GoOutdoorsGameCheckSettings.showDueDate, a Boolean, as a mutable property reference; set
 * throws if it is given null or a value that is not a Boolean.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object ShowDueDateProperty : MutablePropertyReference1Impl(
    GoOutdoorsGameCheckSettings::class, "showDueDate", "getShowDueDate()Z"
) {
    @Suppress("UNCHECKED_CAST")
    override fun get(receiver: Any?): Any? =
        (receiver as GoOutdoorsGameCheckSettings).showDueDate
    override fun set(receiver: Any?, value: Any?) {
        (receiver as GoOutdoorsGameCheckSettings).showDueDate = value as kotlin.Boolean
    }
}
