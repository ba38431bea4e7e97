/*
 * Mutable property reference for HuntApplication.categoryDescription: get returns the nullable
 * description from a receiver cast to HuntApplication, and set stores a String or null.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object HuntApplicationCategoryDescriptionRef : MutablePropertyReference1Impl(
    HuntApplication::class.java, "categoryDescription", "getCategoryDescription()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as HuntApplication).categoryDescription
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as HuntApplication).categoryDescription = value as String?
    }
}
