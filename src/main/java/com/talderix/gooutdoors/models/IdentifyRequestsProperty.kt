/*
 * Gives get and set access to GeneralSetting's identifyRequests through a property reference.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

internal val IdentifyRequestsProperty: KMutableProperty1<GeneralSetting, *> = GeneralSetting::identifyRequests
