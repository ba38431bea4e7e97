/*
 * Updates a portal item's content by sending an add-item request for the item's owner and folder,
 * whose kind follows the content parameter type. An unsuccessful decoded reply is parsed again as
 * an error and raised as a service exception. That exception and any request or decoding failure
 * come back as a failed Result, while cancellation is thrown.
 */
package com.sytenix.mapping

import com.sytenix.http.internal.portal.PortalUserAddItemRequest
import com.sytenix.http.internal.portal.PortalUserAddItemWithFileRequest
import com.sytenix.http.internal.portal.PortalUserAddItemWithTextRequest
import com.sytenix.http.internal.portal.PortalUserAddItemWithUrlRequest
import com.sytenix.http.internal.portal.response
import com.sytenix.portal.Portal
import com.sytenix.portal.PortalItemContentParameters
import com.sytenix.portal.PortalItemFileContentParameters
import com.sytenix.portal.PortalItemJsonContentParameters
import com.sytenix.portal.PortalItemUrlContentParameters
import com.sytenix.portal.PortalUser
import com.sytenix.portal.internal.PortalItemAddUpdateError
import com.sytenix.portal.internal.PortalItemAddUpdateResult
import java.util.concurrent.CancellationException

@Suppress("MemberVisibilityCanBePrivate")
internal suspend fun PortalItem.updateContentResult(
    contentParameters: PortalItemContentParameters
): Result<Unit> {
    // The when has no else branch, so the content parameter type must be one of these three. Every
    // branch passes the same arguments with isUpdating set to true and differs only in how the
    // content is carried.
    val request: PortalUserAddItemRequest = when (contentParameters) {
        is PortalItemFileContentParameters -> PortalUserAddItemWithFileRequest(
            baseUrl = portal.url,
            username = owner,
            contentParameters = contentParameters,
            portalItem = this,
            folderId = folderId,
            isUpdating = true
        )

        is PortalItemJsonContentParameters -> PortalUserAddItemWithTextRequest(
            baseUrl = portal.url,
            username = owner,
            contentParameters = contentParameters,
            portalItem = this,
            folderId = folderId,
            isUpdating = true
        )

        is PortalItemUrlContentParameters -> PortalUserAddItemWithUrlRequest(
            baseUrl = portal.url,
            username = owner,
            contentParameters = contentParameters,
            portalItem = this,
            folderId = folderId,
            isUpdating = true
        )
    }

    val response = request.response()
    val outcome: Result<Unit> = if (response.isFailure) {
        Result.failure(response.exceptionOrNull()!!)
    } else {
        try {
            val portalUserAddUpdateItemResponse = response.getOrThrow()

            val result =
                PortalUser.json.decodeFromString(
                    PortalItemAddUpdateResult.serializer(), portalUserAddUpdateItemResponse
                )

            // The same response body is parsed twice: first as the generic result to read success,
            // then, only on failure, as an error payload whose message, code and joined details
            // feed the exception.
            if (!result.success) {
                val error =
                    PortalUser.json.decodeFromString(
                        PortalItemAddUpdateError.serializer(), portalUserAddUpdateItemResponse
                    )
                // This throw is caught just below and returned as a failed Result instead of
                // escaping the function.
                throw Portal.createServiceException(
                    "Failed to update the PortalItem: ${error.error.message}",
                    error.error.code,
                    error.error.details.joinToString()
                )
            }
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
    // Cancellation is rethrown instead of being reported as a failed result
    outcome.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    return outcome
}
