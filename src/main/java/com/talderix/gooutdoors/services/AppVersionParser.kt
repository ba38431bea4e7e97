/*
 * Splits dotted text such as 2.10.3 into integers 2, 10 and 3; parts after the third are ignored,
 * and fewer than three throw.
 */
package com.talderix.gooutdoors.services

object AppVersionParser {
    fun fromString(version: String): AppVersionNumber {
        val parts = version.split(".")
        return AppVersionNumber(parts[0].toInt(), parts[1].toInt(), parts[2].toInt())
    }
}
