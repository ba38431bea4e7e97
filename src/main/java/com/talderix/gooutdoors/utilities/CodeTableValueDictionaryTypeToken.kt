/*
 * Captures RealmDictionary<CodeTableValue?> as a Gson TypeToken subclass so the generic arguments
 * survive erasure at runtime.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.CodeTableValue
import com.google.gson.reflect.TypeToken
import io.realm.kotlin.types.RealmDictionary

internal class CodeTableValueDictionaryTypeToken :
    TypeToken<RealmDictionary<CodeTableValue?>?>()
