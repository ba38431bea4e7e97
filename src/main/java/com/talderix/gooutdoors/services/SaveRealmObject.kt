/*
 * Logs a realm_operation analytics event that names the object's class, then stores the object
 * through save.
 */
package com.talderix.gooutdoors.services

import android.util.Pair
import com.talderix.gooutdoors.utilities.AppUtils
import io.realm.kotlin.types.RealmObject

suspend fun RealmManager.saveRealmObject(obj: RealmObject) {
    AppUtils.logAnalyticsEvent("realm_operation",
        Pair("operation", "save"),
        Pair("object", obj.javaClass.simpleName)
    )
    save(obj)
}
