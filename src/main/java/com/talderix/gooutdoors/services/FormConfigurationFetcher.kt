/*
 * Builds the form configuration URL from the configured template and requests it. It returns null
 * when there is no template or no interface, or when the call throws.
 */
package com.talderix.gooutdoors.services

import android.util.Log
import android.util.Pair
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.models.GetFormConfigurationResponse
import com.talderix.gooutdoors.utilities.AppUtils

suspend fun GameCheckService.fetchFormConfiguration(formId: Int): GetFormConfigurationResponse? {
    try {
        // The form id replaces the {0} placeholder, so a template ending in forms/{0} with id 12
        // ends in forms/12.
        val url = config?.urls?.getFormConfiguration?.replace("{0}", formId.toString()) ?: return null
        val response = apiService.createGamecheckInterface()
            ?.getFormConfiguration(url)
        return response
    } catch (e: Exception) {
        val message = "Exception caught on getFormConfiguration id $formId : " + e.stackTraceToString()
        if (MainApplication.isInstanceInitialized() && DataManager(MainApplication.instance).shouldLogData()) {
            Log.e(tag, message)
        }
        // Failures are also reported as a user_getform analytics event that carries the form id.
        AppUtils.logAnalyticsEvent("user_getform", Pair("FormId", formId), Pair("Error", "$e"))
        return null
    }
}
