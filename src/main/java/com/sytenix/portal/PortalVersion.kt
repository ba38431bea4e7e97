package com.sytenix.portal

import kotlinx.serialization.Serializable

@Serializable(with = PortalVersionTransformingSerializer::class)
public data class PortalVersion(
    val major: Int,
    val minor: Int,
    val patch: Int = 0
) {
    /**
     * Always prints three parts, so a parsed "5.1" is written back as "5.1.0".
     */
    override fun toString() = "$major.$minor.$patch"
    companion object {
        val tenFiveOne = PortalVersion(10, 5, 1)
        val fiveOne = PortalVersion(5, 1)
        val eightThree = PortalVersion(8, 3)

        /**
         * This function is not necessarily expected to succeed (as version string formats can vary),
         * but attempting to parse the string should be done through this rather than manually so
         * as to guarantee that all strategies for parsing are exhausted.
         */
        fun fromString(versionString: String) = runCatching {
            // A non-integer part such as "11.0-beta" throws, and runCatching turns that into null.
            val parts = versionString.split(".").map(String::toInt)
            // A negative part fails check and also yields null.
            check(parts.all { it >= 0 })
            // Only two or three parts are accepted, and two parts give patch 0.
            when (parts.size) {
                2 -> PortalVersion(parts[0], parts[1])
                3 -> PortalVersion(parts[0], parts[1], parts[2])
                else -> null
            }
        }.getOrNull()
    }
}
