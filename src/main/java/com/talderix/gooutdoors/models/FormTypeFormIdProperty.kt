/*
 * Gives generic get and set access to FormType.formID through a shared property reference.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object FormTypeFormIdProperty :
    MutablePropertyReference1Impl(FormType::class.java, "formID", "getFormID()Ljava/lang/Integer;", 0) {

    override fun get(receiver: Any?): Any? = (receiver as FormType).formID

    /**
     * formID is nullable, so null clears it, but a Long or other non-Int Number fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as FormType).formID = value as Int?
    }
}
