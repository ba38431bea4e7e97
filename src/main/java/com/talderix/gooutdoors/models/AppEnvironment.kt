package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import com.talderix.gooutdoors.services.ApiService
import com.talderix.gooutdoors.utilities.AppUtils
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.EmbeddedRealmObject
import java.io.Serializable

open class AppEnvironment : RealmModelBase(), EmbeddedRealmObject, Serializable {
    @SerializedName("Title")
    var title: String? = null
    @SerializedName("Prefix")
    var urlPrefix: String? = null

    fun getTestModeBannerText(): String {
        return "Test Mode — ${title} Environment"

    }

    fun constructUrl(url: String?): String? {
        // Returns null, not the input url, both for a null url and when no subdomain is found.
        if (url == null) return null
        // replaces the current subdomain with this environment's "urlPrefix" followed by "api";
        // only the host's first label, just after "//", not the same text in the path or query
        AppUtils.getSubdomain(url)?.let { currentSubdomain ->
            return url.replaceFirst("//$currentSubdomain", "//${urlPrefix}api")
        }

        return null
    }

    // Similar to constructUrl, except the subdomain is only swapped when it starts with one of envPrefixes
    // (a null entry matches as blank); a missing url prefix falls back to "test".
    fun constructWebPageUrl(url: String, envPrefixes: List<String>?): String {
        var newUrlString = url
        AppUtils.getSubdomain(url)?.let { currentSubdomain ->
            var newSubdomain: String? = null
            envPrefixes?.let {
                // The first entry in list order whose text starts the subdomain wins, so an
                // earlier, shorter prefix shadows a later, longer one.
                newSubdomain = it.find { e ->
                    currentSubdomain.startsWith(e ?: "", false)
                }
                newSubdomain?.let {
                    newSubdomain = currentSubdomain.replace(it, urlPrefix ?: "test")
                    newUrlString = url.replaceFirst("//$currentSubdomain", "//" + (newSubdomain ?: ""))
                }
            }
        }
        // The url comes back unchanged when it has no subdomain, envPrefixes is null, or no entry
        // matches.
        return newUrlString
    }

    override fun equals(other: Any?): Boolean {
        // Two environments are equal when their urlPrefix values match, whatever their titles.
        return (other as? AppEnvironment)?.let {
            it.urlPrefix == urlPrefix
        } ?: false
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (urlPrefix?.hashCode() ?: 0)
        return result
    }

    fun toJson(): String {
        // These keys match the SerializedName names, so fromJson can read this output back.
        // addProperty escapes quotes and writes a null as JSON null, so both read back unchanged.
        return JsonObject().apply { addProperty("Title", title); addProperty("Prefix", urlPrefix) }.toString()

    }

    companion object : RealmObjectCompanion by RealmModelCompanion(AppEnvironment::class) {
        fun fromJson(json: String): AppEnvironment {
            return ApiService.gson.fromJson(json, AppEnvironment::class.java)
        }

    }



}
