/*
 * Exposes SaveHarvestRecordRequest.dateSubmitted as a mutable property reference through one
 * shared INSTANCE. Get returns the stored RealmInstant, and set requires a RealmInstant value,
 * throwing on any other type.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

class SaveHarvestRecordRequestDateSubmittedProperty : MutablePropertyReference1Impl(
    SaveHarvestRecordRequest::class.java,
    "dateSubmitted",
    "getDateSubmitted()Lio/realm/kotlin/types/RealmInstant;",
    0
) {

    companion object {
        @JvmField
        val INSTANCE = SaveHarvestRecordRequestDateSubmittedProperty()
    }

    override fun get(receiver: Any?): Any? = (receiver as SaveHarvestRecordRequest).dateSubmitted

    /**
     * A null value fails the non-null RealmInstant cast and throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as SaveHarvestRecordRequest).dateSubmitted = value as RealmInstant
    }
}
