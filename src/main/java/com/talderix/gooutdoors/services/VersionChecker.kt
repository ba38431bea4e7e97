/*
 * Reports whether the stored previous version equals one fixed version string.
 */
package com.talderix.gooutdoors.services

object VersionChecker {

    fun isSameAsPreviousVersion(dataManager: DataManager): Boolean {
        return dataManager.getPreviousVersionNumber() == "2024.228.0"
    }
}
