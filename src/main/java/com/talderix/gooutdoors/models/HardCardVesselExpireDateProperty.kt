/*
 * Exposes HardCardVessel's nullable expireDate as a mutable property reference, reading and
 * writing the RealmInstant through untyped calls.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

//
// Schema for HardCardVessel
//

//
// Property 'expireDate'
//
public object HardCardVesselExpireDateProperty : MutablePropertyReference1Impl(
    HardCardVessel::class.java, "expireDate", "getExpireDate()Lio/realm/kotlin/types/RealmInstant;", 0
) {
    public override fun get(receiver: Any?): Any? = (receiver as HardCardVessel).expireDate

    /**
     * Null clears the date; any other type, including a java.util.Date, throws ClassCastException.
     */
    public override fun set(receiver: Any?, value: Any?) {
        (receiver as HardCardVessel).expireDate = value as RealmInstant?
    }
}
