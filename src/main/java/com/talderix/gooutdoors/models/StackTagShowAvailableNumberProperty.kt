/*
 * Gives generic get and set access to StackTag.showAvailableNumber through one shared property
 * reference object.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object StackTagShowAvailableNumberProperty :
    MutablePropertyReference1Impl(StackTag::class.java, "showAvailableNumber", "getShowAvailableNumber()Z", 0) {

    override fun get(receiver: Any?): Any? = (receiver as StackTag).showAvailableNumber

    /**
     * Only a non-null Boolean passes the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StackTag).showAvailableNumber = value as Boolean
    }
}
