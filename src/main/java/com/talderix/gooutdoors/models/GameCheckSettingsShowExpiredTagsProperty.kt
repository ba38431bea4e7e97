/*
 * Gives GoOutdoorsGameCheckSettings.showExpiredTags as a mutable property reference that reads and
 * writes the field through direct casts.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object GameCheckSettingsShowExpiredTagsProperty : MutablePropertyReference1Impl(GoOutdoorsGameCheckSettings::class, "showExpiredTags", "getShowExpiredTags()Z") {
    @Suppress("UNCHECKED_CAST")
    override fun get(receiver: Any?): Boolean {
        return (receiver as GoOutdoorsGameCheckSettings).showExpiredTags
    }

    /**
     * A null value fails the Boolean cast, since the property is a primitive boolean, as "()Z"
     * shows.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(receiver: Any?, value: Any?) {
        (receiver as GoOutdoorsGameCheckSettings).showExpiredTags = value as kotlin.Boolean
    }
}
