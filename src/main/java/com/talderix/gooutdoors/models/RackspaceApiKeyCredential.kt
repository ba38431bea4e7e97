/*
 * Stores a username and API key pair as a Realm object that Gson maps to the JSON names username
 * and apiKey.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

open class RackspaceApiKeyCredential() : RealmModelBase(), RealmObject, Serializable {
    @SerializedName("username")
    var username: String = ""
    @SerializedName("apiKey")
    var apiKey: String = ""

    constructor(username: String, apiKey: String) : this() {
        this.username = username
        this.apiKey = apiKey
    }

    /**
     * Every RealmObjectCompanion member is delegated to a RealmModelCompanion built for this
     * class.
     */
    companion object : RealmObjectCompanion by RealmModelCompanion(RackspaceApiKeyCredential::class)
}
