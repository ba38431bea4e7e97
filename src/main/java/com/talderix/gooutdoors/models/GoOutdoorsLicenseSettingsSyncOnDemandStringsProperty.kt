/*
 * Exposes a mutable property reference to GoOutdoorsLicenseSettings' syncOnDemandStrings, a
 * RealmList of plain strings.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.reflect.KMutableProperty1

public val GoOutdoorsLicenseSettingsSyncOnDemandStringsProperty:
    KMutableProperty1<GoOutdoorsLicenseSettings, RealmList<String>> =
    GoOutdoorsLicenseSettings::syncOnDemandStrings
