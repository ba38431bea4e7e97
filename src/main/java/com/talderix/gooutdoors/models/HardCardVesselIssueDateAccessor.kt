/*
 * A singleton mutable property reference that reads and writes HardCardVessel.issueDate, a
 * nullable RealmInstant, by casting the receiver passed as Any.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

object HardCardVesselIssueDateAccessor : MutablePropertyReference1Impl(
    HardCardVessel::class.java, "issueDate", "getIssueDate()Lio/realm/kotlin/types/RealmInstant;", 0
) {
    override fun get(`$this`: Any?): RealmInstant? {
        return (`$this` as HardCardVessel).issueDate
    }
    /**
     * The nullable cast lets null clear the issue date.
     */
    override fun set(`$this`: Any?, issueDateParam: Any?) {
        (`$this` as HardCardVessel).issueDate = (issueDateParam as RealmInstant?)
    }
}
