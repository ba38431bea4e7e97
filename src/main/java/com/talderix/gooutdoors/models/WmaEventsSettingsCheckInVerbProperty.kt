/*
 * Exposes WMAEventsSettings' nullable checkInVerb as a mutable property reference on its
 * companion.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

val WMAEventsSettings.Companion.WmaEventsSettingsCheckInVerbProperty: KMutableProperty1<WMAEventsSettings, String?>
    get() = WMAEventsSettings::checkInVerb
