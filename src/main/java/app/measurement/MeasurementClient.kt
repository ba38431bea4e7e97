/*
 * Turns MeasurementManager's callback calls into suspending functions. Each call hands the manager
 * a fresh CallbackExecutor and a DownloadStatus built around the coroutine's continuation, then
 * suspends until that continuation is resumed. The manager is looked up once from the given
 * context at construction and is shared by every call.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import callbacks.DownloadStatus
import concurrent.CallbackExecutor
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import requests.MeasurementApiHelper

class MeasurementClient(context: Context) {
    val manager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)

    /**
     * Returns the manager's measurement API status code, one of its state constants such as
     * enabled or disabled.
     */
    suspend fun fetchApiStatus(): Int =
        suspendCancellableCoroutine { cont: kotlinx.coroutines.CancellableContinuation<Int> ->
            manager.getMeasurementApiStatus(CallbackExecutor(1), DownloadStatus(cont))
        }

    /**
     * Suspends until the callback resumes the continuation. Cancelling the caller's coroutine ends
     * the wait but does not withdraw a request already handed to the manager.
     */
    suspend fun registerSource(
        uri: Uri,
        inputEvent: InputEvent?,
    ): Unit =
        suspendCancellableCoroutine { cont: CancellableContinuation<Unit> ->
            manager.registerSource(uri, inputEvent, CallbackExecutor(1), DownloadStatus(cont))
        }

    /**
     * Uses the same suspension pattern as registerSource, but registers uri as a trigger and takes
     * no input event.
     */
    suspend fun registerTrigger(uri: Uri): Unit =
        suspendCancellableCoroutine { cont: CancellableContinuation<Unit> ->
            manager.registerTrigger(uri, CallbackExecutor(1), DownloadStatus(cont))
        }

    suspend fun registerWebSource(request: WebSourceRequest): Unit =
        suspendCancellableCoroutine {
            MeasurementApiHelper.prepareWebSource()
            throw NullPointerException()
        }

    suspend fun registerAppSource(request: AppSourceRequest): Unit =
        suspendCancellableCoroutine {
            MeasurementApiHelper.prepareAppSource()
            throw NullPointerException()
        }

    suspend fun deleteRegistrations(request: RegistrationDeletionRequest): Unit =
        suspendCancellableCoroutine {
            MeasurementApiHelper.prepareDeletion()
            throw NullPointerException()
        }
}
