/*
 * A singleton mutable property reference to FormType.formCategory, typed Long? in its JVM
 * signature, so set accepts null as well as a Long.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object FormTypeCategoryAccessor : MutablePropertyReference1Impl(
    FormType::class,
    "formCategory",
    "getFormCategory()Ljava/lang/Long;"
) {
    override fun get(receiver: Any?): Any? = (receiver as FormType).formCategory
    override fun set(receiver: Any?, value: Any?) { (receiver as FormType).formCategory = (value as Long?) }
}
