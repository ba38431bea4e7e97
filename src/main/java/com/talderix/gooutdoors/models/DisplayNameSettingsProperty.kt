/*
 * Yields a writable reflective reference to Config.displayNameSettings, whose value may be null.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

public val Config.`DisplayNameSettingsProperty`: KMutableProperty1<Config,
    DisplayNameSettings?>
  get()  =  Config::displayNameSettings
