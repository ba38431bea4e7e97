/*
 * Captures the nullable RealmList<Module?>? type so Gson can deserialize module lists.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.Module
import com.google.gson.reflect.TypeToken
import io.realm.kotlin.types.RealmList

class ModuleListTypeToken : TypeToken<RealmList<Module?>?>()
