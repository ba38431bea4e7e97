/*
 * Wraps a Config parsed from JSON by ApiService's Gson instance and checks whether it yields a
 * base URL.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import com.talderix.gooutdoors.services.ApiService
import com.talderix.gooutdoors.services.DataManager
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

class AppConfig : Serializable, RealmModelBase(), RealmObject {

    companion object : RealmObjectCompanion by RealmModelCompanion(AppConfig::class) {
        fun fromJson(json: String): AppConfig = ApiService.gson.fromJson(json, AppConfig::class.java)
    }

    fun isEmpty(dataManager: DataManager): Boolean {
        // True only when config is null or its base URL is an empty string; a null urls or null
        // base URL makes the chain null, so this returns false.
        return if (config == null || config?.urls?.getBaseUrl(dataManager)?.isEmpty() == true) true else false
    }

    @SerializedName("Config")
    var config : Config? = Config()
}
