/*
 * Unbound reference; calling it with HardCardSettings returns its vesselBack.
 */
package com.talderix.gooutdoors.models

val hardCardSettingsVesselBackProperty = HardCardSettings::vesselBack
