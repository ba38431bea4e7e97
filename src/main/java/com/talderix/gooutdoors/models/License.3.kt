package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmInstant
import java.io.Serializable

/**
 * Embedded Realm object, so it is stored only inside its owning parent record.
 */
open class License() : Serializable, EmbeddedRealmObject {
    /* What is date the license is valid through? */
    @SerializedName("varidThroughDate")
    var validThroughDate: RealmInstant? = null
}
