package com.sytenix.internal

import com.sytenix.License
import com.sytenix.LicenseLevel
import com.sytenix.exceptions.ArcGISException
import com.sytenix.internal.jni.CoreErrorType
import java.util.concurrent.CancellationException

/**
 * Whether this level allows for editing portal content such as WebMaps, Feature Services and etc.
 */
internal val License.allowsEditingPortalContent: Boolean
    get() = level != LicenseLevel.Lite

/**
 * Attempts the execution of the given [block] function and returns a successful [Result] if
 * it succeeds or a failed [Result] if it throws an exception, assuming it has permission to edit
 * portal content. This function is essentially the same as [runCatching] but rethrows a
 * [CancellationException] instead of returning it as a failure.
 *
 * @param block a function to execute if permitted.
 * @see [runCatching]
 */
@Suppress("TooGenericExceptionCaught")
internal suspend fun <T> License.runIfEditingAllowed(block: suspend () -> T): Result<T> {
    return when {
        // Only the Lite level blocks editing, and then block is never run. The refusal is returned
        // as a failed Result rather than thrown.
        !allowsEditingPortalContent -> {
            // Uses the licensing error code, so callers can match it the same way as a core
            // licensing error.
            Result.failure(
                ArcGISException.create(
                    CoreErrorType.LICENSINGUNLICENSEDFEATURE.value,
                    "Attempt to use functionality that is not supported with the current " +
                            "license level. Editing portal content is not allowed with license level $level",
                    null,
                    null
                )
            )
        }
        else -> {
            // runCatching also catches CancellationException, which must reach the caller for
            // coroutine cancellation to work.
            runCatching {
                block()
            }.onFailure { throwable ->
                // let cancellation propagate to the caller
                if (throwable is CancellationException) {
                    // Rethrown as is. Any other failure stays inside the returned Result.
                    throw throwable
                }
            }
        }
    }
}
