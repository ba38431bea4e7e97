/*
 * Exposes DisplayNameSettings' useGlobally flag as a mutable property reference on its companion.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

val DisplayNameSettings.Companion.DisplayNameSettingsUseGloballyProperty: KMutableProperty1<DisplayNameSettings, Boolean>
    get() = DisplayNameSettings::useGlobally
