package com.talderix.gooutdoors.models

import com.talderix.gooutdoors.utilities.AppUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject

@Suppress("unused")
class RemoteAppKeys : RealmObject {
  @SerializedName("Globals")
  var globals: GlobalKeys? = GlobalKeys()

  @SerializedName("Android")
  var android: PlatformKeys? = PlatformKeys()

  companion object {
    fun fromJson (jsonStr: String) : RemoteAppKeys? {
      // Any exception is recorded to Crashlytics and becomes a null return, so callers must handle
      // null rather than catch errors.
      try {
        val gson = AppUtils.createGson()
        return gson.c(RemoteAppKeys::class.java, jsonStr) as RemoteAppKeys?
      } catch (ex: Exception) {
        FirebaseCrashlytics.getInstance().recordException(ex)
        return null
      }
    }
  }
}
