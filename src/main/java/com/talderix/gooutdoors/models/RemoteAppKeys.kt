/*
 * Holds remote app keys as a Realm object with a global group and an Android group, parsed from
 * JSON by Gson, where parse failures are reported to Crashlytics.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import com.talderix.gooutdoors.utilities.AppUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject

@Suppress("unused")
class RemoteAppKeys : RealmModelBase(), RealmObject {
  @SerializedName("Globals")
  var globals: GlobalKeys? = GlobalKeys()

  @SerializedName("Android")
  var android: PlatformKeys? = PlatformKeys()

  companion object : RealmObjectCompanion by RealmModelCompanion(RemoteAppKeys::class) {
    // Returns null for a null string, which Gson maps to null, and for any parse exception, such
    // as malformed JSON, after recording it.
    fun fromJson (jsonStr: String?) : RemoteAppKeys? {
      try {
        val gson = AppUtils.createGson()
        return gson.fromJson(jsonStr, RemoteAppKeys::class.java)
      } catch (ex: Exception) {
        FirebaseCrashlytics.getInstance().recordException(ex)
        return null
      }
    }
  }
}
