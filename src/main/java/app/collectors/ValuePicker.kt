package app.collectors

/** The collectors a Tealium config can start; defaultFactory is the app-data collector. */
object ValuePicker {
    const val defaultFactory = "AppData"
}
