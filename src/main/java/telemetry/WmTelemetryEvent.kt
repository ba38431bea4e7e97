package telemetry

/**
 * One telemetry event: the customer it concerns and its type (5: the customer was made the
 * primary user).
 */
class WmTelemetryEvent(val customerId: String, val type: Int)
