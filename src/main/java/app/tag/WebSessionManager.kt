package app.tag

import kotlinx.coroutines.Job

/**
 * Holds the pending task that ends the current web session; opening a tag's report page cancels
 * it so the session carries over to that page.
 */
class WebSessionManager {

    var webSessionExpiryTask: Job? = null

    fun cancelWebSessionExpiryTask() {
        webSessionExpiryTask?.cancel()
        webSessionExpiryTask = null
    }
}
