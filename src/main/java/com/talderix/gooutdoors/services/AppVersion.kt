/*
 * Holds a version reply; any field left out stays null.
 */
package com.talderix.gooutdoors.services

data class AppVersion(val version: AppVersionNumber? = null, val statusCode: Int? = null, val cause: Cause? = null)
