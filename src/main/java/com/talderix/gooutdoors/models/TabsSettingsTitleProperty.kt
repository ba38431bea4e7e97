/*
 * Gives TabsSettings.title as a mutable property reference that reads and writes the field through
 * casts.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object TabsSettingsTitleProperty : MutablePropertyReference1Impl(TabsSettings::class, "title", "getTitle()Ljava/lang/String;") {
    @Suppress("UNCHECKED_CAST")
    override fun get(receiver: Any?): String? {
        return (receiver as TabsSettings).title
    }

    /**
     * Null values, and receivers that are not TabsSettings, fail their casts.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(receiver: Any?, value: Any?) {
        (receiver as TabsSettings).title = value as kotlin.String
    }
}
