/*
 * Exposes a mutable property reference to GeneralSetting's environments, a RealmList of
 * AppEnvironment entries.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.reflect.KMutableProperty1

public val GeneralSettingEnvironmentsProperty: KMutableProperty1<GeneralSetting, RealmList<AppEnvironment>> =
    GeneralSetting::environments
