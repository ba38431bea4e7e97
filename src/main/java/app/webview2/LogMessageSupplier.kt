/*
 * Holds message suppliers as lambdas, so UriActionFactory passes them to brazelog and the text is
 * only built when the log call evaluates it.
 */
package app.webview2

/**
 * The private constructor blocks instances, so the messages are reached only through the
 * companion.
 */
class LogMessageSupplier private constructor() {
    companion object {
        val nullUrlMessage = { "createUriActionFromUrlString url was null. Returning null." }

        val failedUrlMessage = { "createUriActionFromUrlString failed. Returning null." }

        val crashMessage = { "The webview rendering process crashed, returning true" }
    }
}
