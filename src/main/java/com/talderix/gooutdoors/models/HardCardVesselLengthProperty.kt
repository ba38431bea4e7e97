/*
 * Lets code get or set HardCardVessel's length, held as nullable text rather than a number.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

val HardCardVesselLengthProperty: KMutableProperty1<HardCardVessel, String?> = HardCardVessel::length
