/*
 * Gets or sets the integer id of a Vessel.
 */
package com.talderix.gooutdoors.models

object VesselIdAccessor {
    fun get(obj: Vessel): Int {
        return obj.id
    }
    fun set(obj: Vessel, value: Int) {
        obj.id = value
    }
}
