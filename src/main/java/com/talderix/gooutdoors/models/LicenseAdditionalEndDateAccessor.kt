/*
 * Exposes License.additionalEndDate as a mutable property reference whose get and set cast the
 * receiver to License.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

@Suppress("UNCHECKED_CAST")
object LicenseAdditionalEndDateAccessor : MutablePropertyReference1Impl(
    License::class.java,
    "additionalEndDate",
    "getAdditionalEndDate()Lio/realm/kotlin/types/RealmInstant;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as License).`additionalEndDate`
    }

    /**
     * The nullable cast lets set store null, while a non-RealmInstant value throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as License).`additionalEndDate` = value as RealmInstant?
    }
}
