/*
 * Unbound property reference to vesselFront; invoke it with a HardCardSettings receiver.
 */
package com.talderix.gooutdoors.models

val HardCardVesselFrontProperty = HardCardSettings::vesselFront
