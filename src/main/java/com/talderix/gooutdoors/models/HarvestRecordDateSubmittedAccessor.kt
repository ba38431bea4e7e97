/*
 * A mutable property reference for HarvestRecord.dateSubmitted, which is typed as Realm's
 * RealmInstant.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object HarvestRecordDateSubmittedAccessor : MutablePropertyReference1Impl(
    HarvestRecord::class.java,
    "dateSubmitted",
    "getDateSubmitted()Lio/realm/kotlin/types/RealmInstant;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as HarvestRecord).dateSubmitted
    }


    /**
     * Only a RealmInstant is accepted, so a java.util.Date or an epoch Long would throw
     * ClassCastException, and null fails !!.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as HarvestRecord).dateSubmitted = (value as RealmInstant?)!!
    }
}
