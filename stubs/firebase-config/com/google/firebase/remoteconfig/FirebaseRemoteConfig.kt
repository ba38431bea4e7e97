// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is not served from here):
// no values are ever fetched, so every key answers the library's default for a string, "".
package com.google.firebase.remoteconfig

class FirebaseRemoteConfig private constructor() {

    fun getString(key: String): String = ""

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
