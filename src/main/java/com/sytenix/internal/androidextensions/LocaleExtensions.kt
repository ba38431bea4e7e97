package com.sytenix.internal.androidextensions

import java.util.Locale

/**
 * A map of old language codes to the new codes.
 */
internal val ISO_CODES_MAP = mapOf(
    "in" to "id",
    "iw" to "he",
    "ji" to "yi"
)

/**
 * Determines the Culture string for [this] Locale.
 *
 * The Culture consists of the lowercase language code and country code
 * connected with a dash but no underscore. Example: "de-ch".
 *
 * @return The Culture string for [this] Locale.
 */
internal fun Locale.determineCultureWithNewIso(): String {
    // Java may report the old codes, so Locale("iw", "IL") gives "he-il".
    val language = ISO_CODES_MAP[language] ?: language
    return "${language.lowercase(Locale.ROOT)}-${country.lowercase(Locale.ROOT)}"
}
