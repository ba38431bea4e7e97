/*
 * Wraps Filter.allYearsVisible as a mutable property reference, and its get and set cast the
 * untyped receiver to Filter first.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object AllYearsVisibleProperty : MutablePropertyReference1Impl(
    Filter::class,
    "allYearsVisible",
    "getAllYearsVisible()Z"
) {
    override fun get(receiver: Any?): Any? = (receiver as Filter).allYearsVisible

    /**
     * A null or non-Boolean value fails the cast before the assignment runs, so the field keeps
     * its old value.
     */
    override fun set(receiver: Any?, value: Any?) {
      (receiver as Filter).allYearsVisible = value as Boolean
    }

}
