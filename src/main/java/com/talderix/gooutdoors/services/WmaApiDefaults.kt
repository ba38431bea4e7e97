package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.models.AllWMAEventsRequest
import com.talderix.gooutdoors.models.CustomerWMAEventsRequest
import com.talderix.gooutdoors.models.SaveWMAEventRequest
import com.talderix.gooutdoors.models.WMAParticipantLimitRequest

/**
 * Default arguments for [WMAEventService] calls; the URLs come from the global config.
 */
internal abstract class WmaApiDefaults {
    /**
     * Each default url is read from the global config at call time. A null config or missing urls
     * entry passes null through to the service.
     */
    companion object {
        @JvmStatic
        suspend fun getAllWMAEvents(
            service: WMAEventService,
            url: String? = GlobalConfigProvider.globalConfig?.urls?.getAllWMAEvents,
            request: AllWMAEventsRequest = AllWMAEventsRequest()
        ): Any? = service.getAllWMAEvents(url, request)

        /**
         * The required request follows a defaulted url, so Kotlin callers that omit url must pass
         * request by name.
         */
        @JvmStatic
        suspend fun getCustomerWMAEvents(
            service: WMAEventService,
            url: String? = GlobalConfigProvider.globalConfig?.urls?.getCustomerWMAEvents,
            request: CustomerWMAEventsRequest
        ): Any? = service.getCustomerWMAEvents(url, request)

        @JvmStatic
        suspend fun getWMADailyParticipantLimit(
            service: WMAEventService,
            url: String? = GlobalConfigProvider.globalConfig?.urls?.getParticipantLimitForWMAEvent,
            request: WMAParticipantLimitRequest
        ): Any? = service.getWMADailyParticipantLimit(url, request)

        @JvmStatic
        suspend fun saveWMAEvent(
            service: WMAEventService,
            url: String? = GlobalConfigProvider.globalConfig?.urls?.saveCustomerWMAEvent,
            request: SaveWMAEventRequest
        ): Any? = service.saveWMAEvent(url, request)
    }
}
