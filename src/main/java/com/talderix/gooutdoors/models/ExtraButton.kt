/*
 * Embedded Realm model, also Java-serializable, holding a button's visibility flag, title and
 * redirect target, which Gson fills from the keys ShowButton, Title and Redirect.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.EmbeddedRealmObject
import java.io.Serializable

open class ExtraButton : Serializable, RealmModelBase(), EmbeddedRealmObject {
    @SerializedName("ShowButton")
    var showButton: Boolean = false

    @SerializedName("Title")
    var title: String = "Real Time Results"

    @SerializedName("Redirect")
    var redirect: String = "RedirectPage"

    /**
     * The Realm companion is supplied by a RealmModelCompanion built for this class.
     */
    companion object : RealmObjectCompanion by RealmModelCompanion(ExtraButton::class)
}
