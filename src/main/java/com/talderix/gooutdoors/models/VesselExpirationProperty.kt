/*
 * Exposes Vessel's nullable expiration instant as a mutable property reference on its companion.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmInstant
import kotlin.reflect.KMutableProperty1

val Vessel.Companion.VesselExpirationProperty: KMutableProperty1<Vessel, RealmInstant?>
    get() = Vessel::expiration
