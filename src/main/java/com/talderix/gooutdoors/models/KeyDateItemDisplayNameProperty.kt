/*
 * Mutable property reference for KeyDateItem.displayName. Both accessors cast the receiver to
 * KeyDateItem, and set accepts null or a String, so null clears the name.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object KeyDateItemDisplayNameProperty : MutablePropertyReference1Impl(
    KeyDateItem::class,
    "displayName",
    "getDisplayName()Ljava/lang/String;"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as KeyDateItem).displayName
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as KeyDateItem).displayName = value as String?
    }
}
