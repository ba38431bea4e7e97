/*
 * Property reference to GoOutdoorsGameCheckSettings.hideNotInSeasonTags, a primitive boolean
 * getter; a receiver of another class or a null value makes get or set throw.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object HideNotInSeasonTagsReference : MutablePropertyReference1Impl(
    GoOutdoorsGameCheckSettings::class,
    "hideNotInSeasonTags",
    "getHideNotInSeasonTags()Z"
) {
    override fun get(receiver: Any?): Any? = (receiver as GoOutdoorsGameCheckSettings).hideNotInSeasonTags

    override fun set(receiver: Any?, value: Any?) {
        (receiver as GoOutdoorsGameCheckSettings).hideNotInSeasonTags = value as Boolean
    }
}
