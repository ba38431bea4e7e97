/*
 * Singleton mutable Boolean property object that forwards reads and writes to
 * WMAEventsSettings.wmaForceParentZoneFilter.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

internal object WmaForceParentZoneFilterProperty : KMutableProperty1<WMAEventsSettings, Boolean> by WMAEventsSettings::wmaForceParentZoneFilter
