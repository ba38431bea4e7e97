/*
 * Gathers pre-event and event form ids from all events under the parent events, fetches each form
 * configuration in its own coroutine and logs each fetched id. It then saves the non-null forms
 * and returns true only if none was null.
 */
package com.talderix.gooutdoors.services

import android.util.Pair
import com.talderix.gooutdoors.models.GetFormConfigurationResponse
import com.talderix.gooutdoors.models.WMAParentEvent
import com.talderix.gooutdoors.utilities.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

suspend fun CoroutineScope.loadAndSaveGameCheckForms(
    gameCheckService: GameCheckService,
    forms: MutableList<GetFormConfigurationResponse?>,
    parentEvents: List<WMAParentEvent>,
): Boolean {
    val wmaEvents = parentEvents.flatMap { it.getAllEvents() }
    // Ids are merged and deduplicated, so ids [3,5] and [5,0] launch three coroutines, for 3, 5
    // and 0.
    listOf(
        wmaEvents
            .mapNotNull { it.preEventFormId },
        wmaEvents
            .mapNotNull { it.eventFormId }).flatten().distinct().map {
        this.launch {
            // Id 0 is neither fetched nor logged.
            if (it == 0) return@launch
            forms.add(
                gameCheckService
                    .getFormConfiguration(it)
            )
            AppUtils.logAnalyticsEvent(
                "user_form",
                Pair("formId", it)
            )
        }
    }.joinAll()
    // Both branches save the same list, and a null already in forms before the call also yields
    // false.
    if (forms.contains(null)) {
        gameCheckService.dataManager.addOrUpdateGameCheckForms(forms.filterNotNull())
        return false
    } else {
        gameCheckService.dataManager.addOrUpdateGameCheckForms(forms.filterNotNull())
        return true
    }
}
