package app.home

/**
 * What UpdateFragment shows: the forced update notice, or the reminder of an available update.
 * Passed to the fragment by ordinal under "mode".
 */
enum class UpdateMode {
    Forced,
    Reminder,
}
