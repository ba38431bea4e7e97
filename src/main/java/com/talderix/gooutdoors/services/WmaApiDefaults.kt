/*
 * Supplies default endpoint URLs from the global config for the WMA event calls and forwards each
 * call unchanged to the given WmaApiService, returning its untyped result.
 */
package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.models.GetWMAEventsRequest
import com.talderix.gooutdoors.models.GetCustomerWmaEventsRequest
import com.talderix.gooutdoors.models.SaveWMAEventRequest
import com.talderix.gooutdoors.models.WmaEventParticipantLimitRequest

/**
 * Default arguments for [WmaApiService] calls; the URLs come from the global config.
 */
internal abstract class WmaApiDefaults {
    companion object {
        @JvmStatic
        suspend fun getAllWMAEvents(
            service: WmaApiService,
            url: String? = ConfigStore.globalConfig?.urls?.getAllWMAEvents,
            request: GetWMAEventsRequest = GetWMAEventsRequest()
        ): Any? = service.getAllWMAEvents(url, request)

        @JvmStatic
        suspend fun getCustomerWMAEvents(
            service: WmaApiService,
            url: String? = ConfigStore.globalConfig?.urls?.getCustomerWMAEvents,
            request: GetCustomerWmaEventsRequest
        ): Any? = service.getCustomerWMAEvents(url, request)

        @JvmStatic
        suspend fun getWMADailyParticipantLimit(
            service: WmaApiService,
            url: String? = ConfigStore.globalConfig?.urls?.getParticipantLimitForWMAEvent,
            request: WmaEventParticipantLimitRequest
        ): Any? = service.getWMADailyParticipantLimit(url, request)

        @JvmStatic
        suspend fun saveWMAEvent(
            service: WmaApiService,
            url: String? = ConfigStore.globalConfig?.urls?.saveCustomerWMAEvent,
            request: SaveWMAEventRequest
        ): Any? = service.saveWMAEvent(url, request)
    }
}
