package app.offline

/** What adding the customer to a shared waypoint came to. */
enum class WaypointShareOutcome {
    Success,
    Failure,
    AlreadyAdded
}
