package com.talderix.gooutdoors.models

import kotlin.jvm.internal.q_2

object FormTypeCategoryAccessor : q_2(
    FormType::class.java,
    "formCategory",
    "getFormCategory()Ljava/lang/Long;"
) {
    override fun get(receiver: Any?): Any? = (receiver as FormType).formCategory
    /**
     * Cast to Long? so null clears the category; other types throw.
     */
    override fun set(receiver: Any?, value: Any?) { (receiver as FormType).formCategory = (value as Long?) }
}
