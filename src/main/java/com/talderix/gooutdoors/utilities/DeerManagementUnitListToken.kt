/*
 * Gson TypeToken preserving the RealmList<DeerManagementUnitInfo> type, which erasure would
 * otherwise drop at runtime, for JSON deserialization.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.DeerManagementUnitInfo
import com.google.gson.reflect.TypeToken
import io.realm.kotlin.types.RealmList

class DeerManagementUnitListToken : TypeToken<RealmList<DeerManagementUnitInfo>>()
