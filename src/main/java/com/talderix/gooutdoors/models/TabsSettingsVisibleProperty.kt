/*
 * Property reference for TabsSettings.visible, a primitive boolean per the Z descriptor.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object TabsSettingsVisibleProperty : MutablePropertyReference1Impl(
    TabsSettings::class,
    "visible",
    "getVisible()Z"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as TabsSettings).visible
    }

    /**
     * Null or non-Boolean values fail the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as TabsSettings).visible = value as Boolean
    }
}
