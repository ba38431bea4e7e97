package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreCancelRequestCallbackListener
import com.sytenix.internal.jni.CoreRequest
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Allows a [CoreRequest] to be converted into a coroutine that completes when the
 * request is cancelled or its coroutine job is cancelled.
 */
internal suspend fun CoreRequest.awaitCancellation() {
    // Suspends until the core calls cancelRequest; nothing else resumes this coroutine normally.
    suspendCancellableCoroutine { continuation: CancellableContinuation<Unit> ->
        cancelRequestCallback = object : CoreCancelRequestCallbackListener {
            override fun cancelRequest() {
                continuation.resume(Unit)
            }
        }
        // Detaches the listener when the job is cancelled, so the request stops holding this
        // continuation.
        continuation.invokeOnCancellation {
            cancelRequestCallback = null
        }
    }
}
