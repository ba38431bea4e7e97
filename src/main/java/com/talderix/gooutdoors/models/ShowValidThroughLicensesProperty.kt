/*
 * Wraps GoOutdoorsLicenseSettings.showValidThroughLicenses, a Boolean, as a mutable property
 * reference, so it can be read and toggled through get and set.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object ShowValidThroughLicensesProperty : MutablePropertyReference1Impl(
    GoOutdoorsLicenseSettings::class, "showValidThroughLicenses", "getShowValidThroughLicenses()Z"
) {
    @Suppress("UNCHECKED_CAST")
    override fun get(receiver: Any?): Any? =
        (receiver as GoOutdoorsLicenseSettings).showValidThroughLicenses
    override fun set(receiver: Any?, value: Any?) {
        (receiver as GoOutdoorsLicenseSettings).showValidThroughLicenses = value as kotlin.Boolean
    }
}
