/*
 * Embedded Realm model for form parameters: Gson fills each field from the JSON key in its
 * annotation, and Java serialization can carry it.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList
import java.io.Serializable

class Parameters() : RealmModelBase(), EmbeddedRealmObject, Serializable {
    @SerializedName("FormID") var formID: Int? = null
    /**
     * Starts as false, but the type is nullable, so an explicit JSON null can still leave it null.
     */
    @SerializedName("UserSelect") var userSelect: Boolean? = false
    @SerializedName("UserNeeded") var userNeeded: Boolean? = false
    @SerializedName("HideAliasesWhenUserSynced") var hideAliasesWhenUserSynced:
            RealmList<String> = realmListOf()

    /**
     * Realm's companion behaviour is delegated to a RealmModelCompanion built for this class.
     */
    companion object : RealmObjectCompanion by RealmModelCompanion(Parameters::class)
}
