/*
 * Changes a stored Realm object inside a write transaction. modifyObject logs an analytics event
 * and opens the write. modifyInRealm passes the object to RealmManager.modify, and modifyAndCopy
 * applies the caller's lambda, flushes RealmModelBase state and copies the result back.
 */
package com.talderix.gooutdoors.services

import android.util.Pair
import com.talderix.gooutdoors.models.RealmModelBase
import com.talderix.gooutdoors.utilities.AppUtils
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.types.RealmObject

object ModifyRealmObject {
    fun ((RealmObject) -> Unit).modifyAndCopy(
        realm: MutableRealm,
        policy: UpdatePolicy,
        it: RealmObject
    ) {
        // The change is applied first so that the flush and the copy both see the modified values.
        this(it)
        (it as? RealmModelBase)?.flushToRealm()
        // The update policy decides how an object whose primary key is already stored is handled.
        realm.copyToRealm(it, policy)
    }


    suspend fun RealmManager.modifyObject(obj: RealmObject, modify: (RealmObject) -> Unit, updatePolicy: UpdatePolicy) {
        AppUtils.logAnalyticsEvent("realm_operation",
            Pair("operation", "modifyObject"),
            Pair("object", obj.javaClass.simpleName)
        )
        realm.write { modifyInRealm(obj, modify, updatePolicy, this) }
    }

    fun RealmManager.modifyInRealm(obj: RealmObject, modify: (RealmObject) -> Unit, updatePolicy: UpdatePolicy, realm: MutableRealm) {
        this.modify(realm, obj) { modify.modifyAndCopy(realm, updatePolicy, it) }
    }


}
