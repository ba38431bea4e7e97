package com.talderix.gooutdoors.utilities

import com.google.gson.reflect.TypeToken
import io.realm.kotlin.types.RealmList

/**
 * Subclassing captures the full generic type, so Gson can read RealmList<String?>.
 */
internal class StringListTypeToken :
    TypeToken<RealmList<String?>?>()
