/*
 * Suspending wrapper that shows the offline submission dialog; null responses throw
 * NullPointerException.
 */
package com.talderix.gooutdoors.services

import android.content.Context

suspend fun OfflineWmaSyncService.showOfflineDialogCoroutine(
    responses: List<WMASubmissionResults>?,
    context: Context
) {
    showOfflineSubmissionDialog(responses!!, context)
}
