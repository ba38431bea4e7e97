/*
 * Gives read and write access to FormInformation.formType through a property-reference object;
 * both accessors cast the receiver to FormInformation, and the setter accepts a FormType or null.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to FormInformation.formType.
object FormInformationFormTypeProperty :
    MutablePropertyReference1Impl(
        FormInformation::class.java,
        "formType",
        "getFormType()Lcom/talderix/gooutdoors/models/FormType;",
        0
    ) {

    override fun get(receiver: Any?): Any? {
        return (receiver as FormInformation).formType
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as FormInformation).formType = value as FormType?
    }
}
