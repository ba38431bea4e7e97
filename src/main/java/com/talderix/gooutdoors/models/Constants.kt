package com.talderix.gooutdoors.models

/**
 * Defaults of the sync adaptor settings. The server's game check settings carry the values;
 * these stand until it sends them.
 */
object Constants {
    val SyncAdaptor_imageSizeThreshold: String? = null
    val SyncAdaptor_msIntuneBaseUrl: String? = null
    val SyncAdaptor_entitlementNoteMessage: String? = null
}
