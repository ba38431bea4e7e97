/*
 * Top-level property reference to HardCardVessel's motorMake; invoking it with a HardCardVessel
 * reads motorMake.
 */
package com.talderix.gooutdoors.models

val HardCardVesselMotorMakeRef = HardCardVessel::motorMake
