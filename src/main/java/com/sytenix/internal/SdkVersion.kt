package com.sytenix.internal

/**
 * The SDK version of ArcGIS Maps.
 *
 * @param major the first number of the version value
 * @param minor the second number of the version value
 * @param patch the third number of the version value
 * @param betaVersion an optional number of the version value
 */
public data class SdkVersion(val major: Int, val minor: Int, val patch: Int, val betaVersion: Int? = null) {

    init {
        require(major >= 0) { "major value must not be negative." }
        require(minor >= 0) { "minor value must not be negative." }
        require(patch >= 0) { "patch value must not be negative." }
        require(betaVersion == null || betaVersion >= 0) { "beta version value must be null or non-negative." }
    }

    /**
     * Returns the string representation of the SDK version with the format "major.minor.patch-beta(xx)".
     * Allowed characters in the string representation are digits, periods, and lowercase letters.
     * The beta substring and subsequent numbers are only present if reflected in the version value.
     * The beta number has at least two digits, and may have leading zeros
     * if the version value requires less than two digits to represent. Examples: 2.0.0 and 2.0.0-beta03.
     */
    override fun toString(): String {
        // A one-digit beta gets a leading zero; longer numbers are kept as they are. For example,
        // beta 3 becomes "03", 12 stays "12" and 123 stays "123".
        val b = betaVersion?.toString()?.run {
            when {
                length == 1 -> "0$this"
                else -> this
            }
        }
        // Without a beta number the result is just "major.minor.patch", for example "2.0.0".
        return b?.let { "$major.$minor.$patch-beta$it" } ?: "$major.$minor.$patch"
    }

    companion object {

        /**
         * Returns the SdkVersion for the [versionString] passed in with the format "major.minor.patch-beta(xx)".
         *
         * Returns null if the string is not properly formatted or if any of the numbers are negative.
         */
        internal fun fromVersionString(versionString: String): SdkVersion? {
            val strings = versionString.split("-")
            if (strings.isEmpty()) {
                return null
            }
            // The patch group is optional, so "200.1" parses with patch 0.
            val majorMinorPatchPattern = "(\\d+)\\.(\\d+)(\\.(\\d+))?".toRegex()
            val majorMinorPatchMatch = majorMinorPatchPattern.matchEntire(strings[0]) ?: return null
            // toIntOrNull gives null when the digits overflow Int, so an oversized number makes
            // the whole string invalid.
            val major = majorMinorPatchMatch.groupValues[1].toIntOrNull() ?: return null
            val minor =  majorMinorPatchMatch.groupValues[2].toIntOrNull() ?: return null
            val patch =  majorMinorPatchMatch.groupValues[4].toIntOrNull() ?: 0
            // Only one or two digits match, so "beta123" gives no beta number.
            val betasPattern = "beta(\\d?\\d)".toRegex() // Test for zero or one digit then one other digit
            // Only the segment right after the first dash is checked. A segment that doesn't match
            // gives a null beta instead of failing, so "2.0.0-rc1" parses as 2.0.0.
            val betaVersion: Int? = strings.drop(1).map { betasPattern.matchEntire(it) }.firstOrNull()?.let {
                it.groupValues[1].toIntOrNull()
            }
            // The init block throws IllegalArgumentException for negative values, and that is
            // turned into null here as documented.
            return try {
                SdkVersion(major, minor, patch, betaVersion)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
