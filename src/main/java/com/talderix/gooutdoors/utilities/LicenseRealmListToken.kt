/*
 * Captures RealmList<License> as a Gson TypeToken, so its element type survives erasure.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.License
import com.google.gson.reflect.TypeToken

import io.realm.kotlin.types.RealmList

class LicenseRealmListToken : TypeToken<RealmList<License>>()
