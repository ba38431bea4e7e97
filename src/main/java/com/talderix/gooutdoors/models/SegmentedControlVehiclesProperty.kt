/*
 * Unbound reference to vehicles; pass a SegmentedControl to read it.
 */
package com.talderix.gooutdoors.models

val SegmentedControlVehiclesProperty = SegmentedControl::vehicles
