/*
 * Adds default arguments to UpdateApi calls: URLs come from the global config, and the app value
 * defaults to "Android".
 */
package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.models.GetUpdatesListRequest

object UpdateServiceDefaults {
    /**
     * The default URL is read on each call and is null when the config or the URL is absent.
     */
    suspend fun UpdateApi.getUpdateInformation(
        url: String? = ConfigStore.globalConfig?.urls?.getUpdateInformation,
        agency: String? = null,
        app: String? = "Android",
    ) = getUpdateInformation(
        url,
        agency,
        app,
    )

    suspend fun UpdateApi.getUpdatesList(
        url: String? = ConfigStore.globalConfig?.urls?.getUpdatesList,
        request: GetUpdatesListRequest,
    ) = getUpdatesList(
        url,
        request
    )
}
