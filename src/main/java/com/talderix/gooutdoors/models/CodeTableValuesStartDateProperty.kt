/*
 * Exposes a mutable property reference to CodeTableValues' nullable RealmInstant startDate.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmInstant
import kotlin.reflect.KMutableProperty1

public val CodeTableValuesStartDateProperty: KMutableProperty1<CodeTableValues, RealmInstant?> =
    CodeTableValues::startDate
