/*
 * Replays all stored offline WMA submissions in two concurrent waves: check-ins and events needing
 * no check-in, then check-outs once the first wave has fully finished. Both waves append to shared
 * synchronized lists of requests to retry and of submission results. Retry requests still under
 * three attempts are then passed to saveOfflineWMASubmissions, and the gathered results are
 * returned.
 */
package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.models.SaveWMAEventRequest
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import app.wma.EventState
import java.util.Collections

suspend fun OfflineWmaSyncService.syncAllWma(): List<WMASubmissionResults> = coroutineScope {
    
    // Synchronized because the async blocks may append from several threads at once.
    val requestsNeedingRetry = Collections.synchronizedList(mutableListOf<SaveWMAEventRequest>())
    val submissionResults = Collections.synchronizedList(mutableListOf<WMASubmissionResults>() )
    val offlineSubmissions: List<SaveWMAEventRequest> = dataManager.getAllOfflineWMASubmissions()
    
    // Check-ins (and events without check-in) are submitted before check-outs
    offlineSubmissions.filter { 
        request -> request.eventState == EventState.CheckIn || request.eventState == EventState.NotRequired
    }.map { createdWMARequest ->
        async {
            offlineCheckIn(createdWMARequest, requestsNeedingRetry, submissionResults)
        }
    }.awaitAll()
    
    offlineSubmissions.filter {
            request -> request.eventState == EventState.CheckOut
    }.map { createdWMARequest ->
        async {
            offlineCheckInRetry(createdWMARequest, requestsNeedingRetry, submissionResults)
        }
    }.awaitAll()
    
    // Example: a retry request with attempt 2 is kept for the next sync, while one with attempt 3
    // is dropped.
    dataManager.saveOfflineWMASubmissions(requestsNeedingRetry.filter { it.attempt < 3 })
    
    submissionResults
    
}
