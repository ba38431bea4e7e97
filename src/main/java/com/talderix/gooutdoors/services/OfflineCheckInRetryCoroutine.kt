/*
 * Does the same as offlineCheckIn, forwarding the submission and both lists; either list being
 * null throws NullPointerException.
 */
package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.models.SaveWMAEventRequest

suspend fun OfflineWmaSyncService.offlineCheckInRetry(
    submission: SaveWMAEventRequest,
    unsuccessfulReports: MutableList<SaveWMAEventRequest>?,
    responses: MutableList<WMASubmissionResults>?
) {
    performOfflineCheckIn(submission, unsuccessfulReports!!, responses!!)
}
