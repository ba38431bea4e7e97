/*
 * Buffers telemetry events in the list of the single instance and, on a flushing send, logs each
 * buffered event to Firebase Analytics as a wm_telemetry event with its customer id and type,
 * reporting each outcome to the callback.
 */
package telemetry

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends telemetry events as analytics events. Events are queued; send() with flush set sends
 * the whole queue at once.
 */
class WMTelemetry private constructor(private val context: Context) {

    private val pending = ArrayList<WmTelemetryEvent>()

    fun queue(event: WmTelemetryEvent) {
        synchronized(pending) { pending.add(event) }
    }

    fun send(event: WmTelemetryEvent, flush: Boolean, callback: WmTelemetryCallback?) {
        queue(event)
        if (!flush) {
            return
        }
        // The queue is copied and cleared under the lock, so events queued while logging wait for
        // the next flush, and a callback that queues a failed event again does not make this loop
        // repeat.
        val events = synchronized(pending) { ArrayList(pending).also { pending.clear() } }
        val analytics = FirebaseAnalytics.getInstance(context)
        for (e in events) {
            val sent = try {
                analytics.logEvent("wm_telemetry", Bundle().apply {
                    putString("customerId", e.customerId)
                    putInt("type", e.type)
                })
                true
            } catch (ex: Exception) {
                false
            }
            callback?.onResult(e, sent)
        }
    }

    companion object {
        @Volatile
        private var instance: WMTelemetry? = null

        @JvmStatic
        fun getInstance(context: Context): WMTelemetry =
            instance ?: synchronized(this) {
                instance ?: WMTelemetry(context.applicationContext).also { instance = it }
            }
    }
}
