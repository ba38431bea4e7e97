/*
 * Gives untyped get and set access to FormQuestion.addressAutoComplete through one shared property
 * reference object.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object FormQuestionAddressAutoCompleteProperty :
    MutablePropertyReference1Impl(FormQuestion::class.java, "addressAutoComplete", "getAddressAutoComplete()Z", 0) {

    override fun get(receiver: Any?): Any? = (receiver as FormQuestion).addressAutoComplete

    /**
     * Only a non-null Boolean passes this cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as FormQuestion).addressAutoComplete = value as Boolean
    }
}
