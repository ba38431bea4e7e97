/*
 * Exposes FormInformation's cwdCounties RealmList of CWDCounty as a mutable property reference on
 * its companion object.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.reflect.KMutableProperty1

val FormInformation.Companion.FormInformationCwdCountiesProperty: KMutableProperty1<FormInformation, RealmList<CWDCounty>>
    get() = FormInformation::cwdCounties
