/*
 * Lets callers get and set the startDate2 instant of a License through a mutable property
 * reference taking Any arguments.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

object LicenseStartDate2Ref: MutablePropertyReference1Impl(License::class, "startDate2", "getStartDate2()Lio/realm/kotlin/types/RealmInstant;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as License).startDate2
    }

    /**
     * Only a non-null RealmInstant is accepted; anything else throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as License).startDate2 = (value as RealmInstant)
    }
}
