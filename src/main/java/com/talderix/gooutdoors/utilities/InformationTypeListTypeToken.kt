/*
 * Lets Gson deserialize into RealmList<InformationType> by keeping the element type that erasure
 * would drop.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.InformationType
import com.google.gson.reflect.TypeToken
import io.realm.kotlin.types.RealmList

class InformationTypeListTypeToken : TypeToken<RealmList<InformationType>>()
