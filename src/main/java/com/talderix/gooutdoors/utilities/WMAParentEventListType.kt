/*
 * Gives Gson the full RealmList<WMAParentEvent> type for JSON conversion.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.WMAParentEvent

import io.realm.kotlin.types.RealmList

class WMAParentEventListType : com.google.gson.reflect.TypeToken<RealmList<WMAParentEvent>>()
