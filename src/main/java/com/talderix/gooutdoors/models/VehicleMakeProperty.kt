/*
 * Wraps the nullable make field of CustomerWMAVehicles in one shared KMutableProperty1 object; get
 * and set read and assign the field directly, accepting null.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

object VehicleMakeProperty : KMutableProperty1<CustomerWMAVehicles, String?> by CustomerWMAVehicles::make {
    override val name: String
        get() = "make"

    override fun get(receiver: CustomerWMAVehicles): String? {
        return receiver.make
    }

    override fun set(receiver: CustomerWMAVehicles, value: String?) {
        receiver.make = value
    }
}
