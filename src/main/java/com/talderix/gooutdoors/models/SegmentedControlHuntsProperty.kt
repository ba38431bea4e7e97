/*
 * Unbound reference; applied to a SegmentedControl it returns hunts.
 */
package com.talderix.gooutdoors.models

val segmentedControlHuntsProperty = SegmentedControl::hunts
