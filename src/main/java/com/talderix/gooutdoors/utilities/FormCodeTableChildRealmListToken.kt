/*
 * Captures RealmList<FormCodeTableChild> as a Gson TypeToken, so the generic type survives erasure
 * at runtime.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.FormCodeTableChild
import com.google.gson.reflect.TypeToken

import io.realm.kotlin.types.RealmList

class FormCodeTableChildRealmListToken : TypeToken<RealmList<FormCodeTableChild>>()
