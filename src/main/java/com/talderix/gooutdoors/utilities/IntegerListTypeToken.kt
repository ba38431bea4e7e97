/*
 * Captures the element type of RealmList<Int> so Gson can read integer lists.
 */
package com.talderix.gooutdoors.utilities

import com.google.gson.reflect.TypeToken
import io.realm.kotlin.types.RealmList

class IntegerListTypeToken : TypeToken<RealmList<Int>>()
