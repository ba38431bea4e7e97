/*
 * Captures RealmList<FormGalteZo> as a runtime type so Gson can deserialize it despite erasure.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.FormGalteZo
import com.google.gson.reflect.TypeToken
import io.realm.kotlin.types.RealmList

class FormGalteZoListTypeToken : TypeToken<RealmList<FormGalteZo>>()
