package com.talderix.gooutdoors.services

object AppVersionParser {
    /**
     * Needs at least three dot-separated integers; "2024.228.0" gives (2024, 228, 0). Fewer parts
     * or non-numeric parts throw.
     */
    fun fromString(version: String): AppVersion2 {
        val parts = version.split(".")
        return AppVersion2(parts[0].toInt(), parts[1].toInt(), parts[2].toInt())
    }
}
