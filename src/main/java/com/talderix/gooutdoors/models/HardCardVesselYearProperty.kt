/*
 * Holds a property reference to HardCardVessel's year, usable as a getter.
 */
package com.talderix.gooutdoors.models

val HardCardVesselYearProperty = HardCardVessel::year
