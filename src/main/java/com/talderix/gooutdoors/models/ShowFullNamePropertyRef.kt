/*
 * Gives reflective get and set access to GoOutdoorsLicenseSettings.showFullName; set casts to a
 * non-null Boolean, so a null value throws instead of being stored.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ShowFullNamePropertyRef : MutablePropertyReference1Impl(GoOutdoorsLicenseSettings::class, "showFullName", "getShowFullName()Z") {
    override fun get(receiver: Any?): Any? = (receiver as GoOutdoorsLicenseSettings).showFullName

    override fun set(receiver: Any?, value: Any?) {
        (receiver as GoOutdoorsLicenseSettings).showFullName = value as Boolean
    }
}
