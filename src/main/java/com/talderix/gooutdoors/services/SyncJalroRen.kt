/*
 * Requests an on-demand CustomerJalroRen sync for a numeric cid. It does nothing when the cid is
 * null or not numeric, or when the game check settings are absent.
 */
package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.models.SyncCategory

suspend fun GameCheckService.syncJalroRen(cid: String?) {
    cid?.let { id ->
        config?.goOutdoorsGameCheckSettings
            ?.let { settings ->
                id.toIntOrNull()?.let {
                    dataSyncService.syncItemsOnRequest(listOf(SyncCategory.CustomerJalroRen), it, false, "APIWorker_JalroRenSync")
                }
            }
    }
}
