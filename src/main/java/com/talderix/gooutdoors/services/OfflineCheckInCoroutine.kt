/*
 * Suspending extension that forwards one submission and both lists to performOfflineCheckIn; a
 * null list throws NullPointerException.
 */
package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.models.SaveWMAEventRequest

suspend fun OfflineWmaSyncService.offlineCheckIn(
    submission: SaveWMAEventRequest,
    unsuccessfulReports: MutableList<SaveWMAEventRequest>?,
    responses: MutableList<WMASubmissionResults>?
) {
    performOfflineCheckIn(submission, unsuccessfulReports!!, responses!!)
}
