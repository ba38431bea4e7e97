/*
 * Captures RealmList<WMAEvent> as a Gson TypeToken, so its element type survives erasure.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.WMAEvent
import com.google.gson.reflect.TypeToken

import io.realm.kotlin.types.RealmList

class WmaEventRealmListToken : TypeToken<RealmList<WMAEvent>>()
