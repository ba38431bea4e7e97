/*
 * Unbound reference to onboardSequence; call it with a Tile instance.
 */
package com.talderix.gooutdoors.models

val TileOnboardSequenceProperty = Tile::onboardSequence
