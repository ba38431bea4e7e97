/*
 * Exposes TabsSettings.id as a mutable property reference; get and set cast the receiver to
 * TabsSettings.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

@Suppress("UNCHECKED_CAST")
object TabsSettingsIdAccessor : MutablePropertyReference1Impl(
    TabsSettings::class.java,
    "id",
    "getId()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as TabsSettings).`id`
    }

    /**
     * A null or non-String value fails the cast and throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as TabsSettings).`id` = value as String
    }
}
