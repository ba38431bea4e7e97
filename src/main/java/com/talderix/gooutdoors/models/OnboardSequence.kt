/*
 * Embedded Realm model holding one nullable id, which Gson reads and writes under the JSON name
 * "ID". Its companion delegates RealmObjectCompanion to a RealmModelCompanion built for this
 * class.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.EmbeddedRealmObject
import java.io.Serializable

open class OnboardSequence : Serializable, RealmModelBase(), EmbeddedRealmObject {

    @SerializedName("ID")
    var id: String? = null

    companion object : RealmObjectCompanion by RealmModelCompanion(OnboardSequence::class)
}
