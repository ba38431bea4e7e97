/*
 * Logs a realm_operation analytics event, then saves a list of Realm objects.
 */
package com.talderix.gooutdoors.services

import android.util.Pair
import com.talderix.gooutdoors.utilities.AppUtils
import io.realm.kotlin.types.RealmObject

suspend fun <T: RealmObject> saveRealmList(obj: List<T>, realmManager: RealmManager) {
    // javaClass here is the list's runtime class, such as ArrayList, not the element type.
    AppUtils.logAnalyticsEvent("realm_operation", Pair("operation", "saveList"), Pair("object", obj.javaClass.simpleName))
    val realm = realmManager.realm
    realmManager.save(realm, obj)
}
