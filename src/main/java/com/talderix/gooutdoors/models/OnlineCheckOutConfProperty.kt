/*
 * Yields a writable reflective reference to WMAEventsSettings.onlineCheckOutConf, a nullable
 * String.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

public val WMAEventsSettings.`OnlineCheckOutConfProperty`: KMutableProperty1<WMAEventsSettings, String?>
  get()  =  WMAEventsSettings::onlineCheckOutConf
