/*
 * Embedded Realm object holding a rule name and its Parameters, mapped by Gson to the Name and
 * Parameters keys, with a check for a missing name.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.EmbeddedRealmObject
import java.io.Serializable

class VisibilityRule: RealmModelBase(), EmbeddedRealmObject, Serializable {
    @SerializedName("Name")
    var name: String? = null

    @SerializedName("Parameters")
    var parameters: Parameters? = Parameters()

    val isEmpty: Boolean
        get() {
            // Null and the empty string both count as empty; a name of only spaces does not.
            return name == null || (name?.length ?: 0) == 0
        }

    companion object : RealmObjectCompanion by RealmModelCompanion(VisibilityRule::class)
}
