/*
 * Gives reflective access to KeyDateItem.id; set accepts any Number and narrows it with toInt, so
 * 7L and 7.9 both store 7.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object KeyDateItemIdPropertyRef : MutablePropertyReference1Impl(KeyDateItem::class, "id", "getId()Ljava/lang/Integer;") {
    override fun get(receiver: Any?): Any? = (receiver as KeyDateItem).id

    override fun set(receiver: Any?, value: Any?) {
        (receiver as KeyDateItem).id = (value as Number).toInt()
    }
}
