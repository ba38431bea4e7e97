package telemetry

/**
 * Told how sending an event went; an event that could not be sent is queued again on the
 * telemetry, to go with the next send.
 */
class WmTelemetryCallback(val customerId: String, val telemetry: WMTelemetry) {

    fun onResult(event: WmTelemetryEvent, sent: Boolean) {
        if (!sent) {
            telemetry.queue(event)
        }
    }
}
