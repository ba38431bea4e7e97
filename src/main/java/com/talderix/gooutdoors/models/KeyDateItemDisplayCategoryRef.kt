/*
 * Exposes KeyDateItem.displayCategory as a mutable property reference; get and set cast the
 * receiver, so passing anything but a KeyDateItem throws ClassCastException.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Property reference to [KeyDateItem.displayCategory]. */
object KeyDateItemDisplayCategoryRef : MutablePropertyReference1Impl(
    KeyDateItem::class.java, "displayCategory", "getDisplayCategory()I", 0
) {
    override operator fun get(receiver: Any?): Any? {
        return (receiver as KeyDateItem).displayCategory
    }

    /**
     * Any Number is accepted and narrowed with toInt, so 3.9 stores 3, while a null value fails
     * the cast.
     */
    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as KeyDateItem).displayCategory = (value as Number).toInt()
    }
}
