/*
 * Exposes CodeTableValue's nullable endDate as a mutable property reference on its companion
 * object.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmInstant
import kotlin.reflect.KMutableProperty1

val CodeTableValue.Companion.CodeTableValueEndDateProperty: KMutableProperty1<CodeTableValue, RealmInstant?>
    get() = CodeTableValue::endDate
