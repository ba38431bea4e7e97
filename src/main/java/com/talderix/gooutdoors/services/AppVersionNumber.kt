/*
 * Represents a three-part version number that orders by major, then minor, then patch, and prints
 * as dotted text such as "2.10.0". Equality is defined through that ordering, and the hash mixes
 * the same three fields.
 */
package com.talderix.gooutdoors.services

data class AppVersionNumber(val major: Int, val minor: Int, val patch: Int) : Comparable<AppVersionNumber> {

    /**
     * Each part is compared only when all higher parts tie, so 1.9.5 sorts before 1.10.0 because 9
     * < 10.
     */
    override fun compareTo(other: AppVersionNumber) : Int {
        if (major == other.major) {
            if (minor == other.minor) {
                if (patch == other.patch) {
                    return 0
                } else {
                    return patch.compareTo(other.patch)
                }
            } else {
                return minor.compareTo(other.minor)
            }
        } else {
            return major.compareTo(other.major)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is AppVersionNumber) {
            return false
        }
        return compareTo(other) == 0
    }

    override fun hashCode(): Int {
        var result = major
        result = 31 * result + minor
        result = 31 * result + patch
        return result
    }

    override fun toString(): String {
        return "$major.$minor.$patch"
    }

    companion object
}
