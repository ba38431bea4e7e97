/*
 * Singleton KMutableProperty1 forwarding every call to GeneralSetting::updates, which may be null.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

public object GeneralSettingUpdatesProperty : KMutableProperty1<GeneralSetting, Updates?> by (GeneralSetting::updates)
