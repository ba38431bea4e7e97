/*
 * Mutable property reference for StackTag.showStackedLabel. get returns the Boolean flag, and set
 * accepts only a non-null Boolean, so null or another type fails the cast.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object StackTagShowStackedLabelProperty : MutablePropertyReference1Impl(
    StackTag::class,
    "showStackedLabel",
    "getShowStackedLabel()Z"
) {
    override fun get(receiver: Any?): Boolean {
        return (receiver as StackTag).showStackedLabel
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as StackTag).showStackedLabel = value as Boolean
    }
}
