/*
 * Singleton property reference that forwards every KMutableProperty1 call to
 * CodeTableValues::bearZoneIDs, a RealmList<Int>.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.reflect.KMutableProperty1

public object CodeTableValuesBearZoneIdsProperty : KMutableProperty1<CodeTableValues, RealmList<Int>> by (CodeTableValues::bearZoneIDs)
