package app.viewutils

/**
 * Shared view helpers; TAG names them in log lines.
 */
object ViewHelpers {
    const val TAG = "ViewHelpers"
}
