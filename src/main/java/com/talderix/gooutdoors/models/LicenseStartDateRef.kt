/*
 * Mutable property reference for License.startDate, typed as a nullable RealmInstant; set stores a
 * RealmInstant or null, and any other type throws ClassCastException.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object LicenseStartDateRef : MutablePropertyReference1Impl(
    License::class.java, "startDate", "getStartDate()Lio/realm/kotlin/types/RealmInstant;", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as License).startDate
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as License).startDate = value as RealmInstant?
    }
}
