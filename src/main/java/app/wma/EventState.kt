package app.wma

/**
 * Where a customer stands with a WMA event: what the event list offers and what a submitted form
 * records.
 */
enum class EventState {
    CheckIn,
    CheckOut,
    CheckedOut,
    NotRequired,
    MaxCheckInReached,
    OfflineSubmissionPending
}
