package com.talderix.gooutdoors.services

suspend fun GameCheckService.syncJalroRen(cid: String?) {
    cid?.let { id ->
        config?.goOutdoorsGameCheckSettings
            ?.let { settings ->
                id.toIntOrNull()?.let {
                    dataSyncService.syncItemsOnRequest(settings, it, false, "APIWorker_JalroRenSync")
                }
            }
    }
}
