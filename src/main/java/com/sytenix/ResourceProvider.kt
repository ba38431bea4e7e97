package com.sytenix

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreGetResourceStringCallbackListener
import com.sytenix.internal.jni.CoreResourceProvider

import java.util.Locale

/**
 * Provides a string resource callback to the native [CoreResourceProvider].
 *
 **/
internal object ResourceProvider {

    val coreResourceProvider = CoreResourceProvider()

    /**
     * Callback invoked by the native SDK to get the resource string associated with the given
     * resource name and language, passing the converted argument array as format argument.
     * Any failure leaves the element reference unset.
     *
     **/
    @OptIn(ArcGISInternalUseOnly::class)
    private val coreGetResourceStringCallbackListener: CoreGetResourceStringCallbackListener =
        CoreGetResourceStringCallbackListener { languageId, resourceName, coreArrayReference, coreElementReference ->
            var element: CoreElement? = null
            // Every Throwable is caught and ignored, and all three native objects are disposed in
            // finally whatever the outcome.
            try {
                if (!resourceName.isNullOrEmpty() && coreElementReference != null) {
                    // The prefix maps a native name to the app resource name, e.g. "abc" becomes
                    // "com_sytenix_abc".
                    val prefixIncludedResourceName = "com_sytenix_$resourceName"
                    val publicArrayList = coreArrayReference.convertToPublic<Any?>()
                    element = CoreElement.fromString(getStringResourceByName(
                        prefixIncludedResourceName, languageId, *publicArrayList.toTypedArray()
                    ))
                    coreElementReference.value = element
                }
            } catch (e: Throwable) {
                // Failures are ignored; the element reference stays unset.
            } finally {
                coreArrayReference?.dispose()
                coreElementReference?.dispose()
                element?.dispose()
            }
        }

    // 42 languages
    private val supportedLanguages = mapOf(
        "en" to Locale("en"),
        "ar" to Locale("ar"),
        "bg" to Locale("bg"),
        "bs" to Locale("bs"),
        "ca" to Locale("ca"),
        "cs" to Locale("cs"),
        "da" to Locale("da"),
        "de" to Locale("de"),
        "el" to Locale("el"),
        "es" to Locale("es"),
        "et" to Locale("et"),
        "fi" to Locale("fi"),
        "fr" to Locale("fr"),
        "he" to Locale("he"),
        "hu" to Locale("hu"),
        "iw" to Locale("iw"),
        "hr" to Locale("hr"),
        "id" to Locale("id"),
        "in" to Locale("in"),
        "it" to Locale("it"),
        "ja" to Locale("ja"),
        "ko" to Locale("ko"),
        "lt" to Locale("lt"),
        "lv" to Locale("lv"),
        "nl" to Locale("nl"),
        "no" to Locale("no"),
        "pl" to Locale("pl"),
        "pt-BR" to Locale("pt", "BR"),
        "pt-PT" to Locale("pt", "PT"),
        "ro" to Locale("ro"),
        "ru" to Locale("ru"),
        "sl" to Locale("sl"),
        "sr" to Locale("sr"),
        "sv" to Locale("sv"),
        "th" to Locale("th"),
        "tr" to Locale("tr"),
        "uk" to Locale("uk"),
        "vi" to Locale("vi"),
        "zh" to Locale("zh"),
        "zh-CN" to Locale("zh", "CN"),
        "zh-HK" to Locale("zh", "HK"),
        "zh-TW" to Locale("zh", "TW")
    )

    /**
     * This block is placed after supportedLanguages, so the map is already initialized if the
     * native side calls back right away.
     */
    init {
        coreResourceProvider.setGetResourceStringCallback(coreGetResourceStringCallbackListener)
    }

    /**
     * Returns the corresponding [Locale] object for the given [language], or the device default Locale
     * if no match is found.
     *
     **/
    private fun getLocale(language: String) = supportedLanguages[language] ?: Locale.getDefault()

    /**
     * Returns the string resource associated with [resourceName] and [language] with any format
     * specifiers substituted from the given [formatArguments].
     *
     * @param resourceName the resource name for which the string needs to be retrieved
     * @param language IETF BCP47 locale string representing the current display locale
     * @param formatArguments the objects used to substitute format specifiers present in the string
     * value
     *
     **/
    private fun getStringResourceByName(
        resourceName: String,
        language: String,
        vararg formatArguments: Any?
    ): String {
        // Without an application context, the result is always an empty string.
        val context: Context? = ArcGISEnvironment.applicationContext
        val nonFormattedString = ""
        return if (context != null) {
            val resources: Resources = context.resources
            // Because this is a copy, changing its locale leaves the application's own resources
            // unchanged.
            val configuration = Configuration(resources.configuration)
            // Matching is by exact key, so "pt" alone or "en-US" falls back to the device default
            // locale.
            configuration.setLocale(getLocale(language))
            val configurationContext = context.createConfigurationContext(configuration)
            val localizedResource = configurationContext.resources
            // getIdentifier returns 0 when no string of that name exists in the application
            // package.
            val id = localizedResource.getIdentifier(
                resourceName,
                "string",
                context.packageName
            )
            // A missing resource yields an empty string, not an exception.
            if (id == 0) nonFormattedString else localizedResource.getString(id, *formatArguments)
        } else {
            ""
        }
    }
}
