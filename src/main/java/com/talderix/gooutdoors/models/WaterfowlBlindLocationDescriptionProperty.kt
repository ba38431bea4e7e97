/*
 * Unbound reference; invoking it on a WaterfowlBlind returns locationDescription.
 */
package com.talderix.gooutdoors.models

val waterfowlBlindLocationDescriptionProperty = WaterfowlBlind::locationDescription
