/*
 * Each read of gson calls AppUtils.createGson again; nothing is cached.
 */
package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.utilities.AppUtils
import com.google.gson.Gson

object GsonProvider {
    val gson: Gson
        get() = AppUtils.createGson()
}
