/*
 * Unbound reference to bodyOfWater; invoke it with a WaterfowlBlind receiver.
 */
package com.talderix.gooutdoors.models

val WaterfowlBlindBodyOfWaterProperty = WaterfowlBlind::bodyOfWater
