// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is not served from here):
// nothing is fetched from a console; each key answers the value that the app's defaults file,
// res/xml/remote_config_defaults.xml (the library's defaults format), gives it, else the library's
// default for a string, "".
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor(private val values: Map<String, String>) {

    fun getString(key: String): String = values[key] ?: ""

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = FirebaseRemoteConfig(readDefaults(FirebaseApp.getInstance().applicationContext))

        /** Reads the <entry><key/><value/></entry> pairs of the defaults file, when the app has one. */
        private fun readDefaults(context: Context): Map<String, String> {
            val id = context.resources.getIdentifier("remote_config_defaults", "xml", context.packageName)
            if (id == 0) return emptyMap()
            val values = HashMap<String, String>()
            val parser = context.resources.getXml(id)
            var tag: String? = null
            var key: String? = null
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                when (parser.eventType) {
                    XmlPullParser.START_TAG -> tag = parser.name
                    XmlPullParser.END_TAG -> tag = null
                    XmlPullParser.TEXT -> when (tag) {
                        "key" -> key = parser.text
                        "value" -> key?.let { values[it] = parser.text }
                    }
                }
            }
            parser.close()
            return values
        }
    }
}
