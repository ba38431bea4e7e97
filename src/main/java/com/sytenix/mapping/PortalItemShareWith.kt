/*
 * Shares this portal item with everyone, its organization or both, then refreshes its access
 * property. A failed request, an undecodable reply or a failing update returns a failed Result,
 * while cancellation is thrown.
 */
package com.sytenix.mapping

import com.sytenix.http.internal.portal.PortalUserItemShareRequest
import com.sytenix.http.internal.portal.response
import com.sytenix.portal.internal.PortalItemShareResult
import java.util.concurrent.CancellationException

internal suspend fun PortalItem.shareWithResult(
    everyone: Boolean,
    organization: Boolean
): Result<Unit> {
    val userItemShareRequest = PortalUserItemShareRequest(
        baseUrl = portal.url,
        portalItem = this,
        shareWithEveryone = everyone,
        shareWithOrg = organization
    )
    val response = userItemShareRequest.response()
    // A failed request passes its own exception through unchanged.
    val outcome: Result<Unit> = if (response.isFailure) {
        Result.failure(response.exceptionOrNull()!!)
    } else {
        try {
            val decodedPortUserResponse = response.getOrThrow()
            // Decoding only checks that the reply parses as a share result. The value is
            // discarded, and a parse error skips updateAccessProperty.
            json.decodeFromString(
                PortalItemShareResult.serializer(),
                decodedPortUserResponse
            )
            // After a successful item share, update the PortalItem's access property
            updateAccessProperty()
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
    // Cancellation is rethrown instead of being reported as a failed result
    outcome.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    return outcome
}
