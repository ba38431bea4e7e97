/*
 * Finds the router's listeners that match the messenger's listener type and calls onMessage on
 * each one with the messenger's subject class.
 */
package app.dispatch

import app.tag.DependencyMap
import app.tag.FeedMessenger
import kotlin.reflect.KClass

class MessengerNotifyCoroutine(
    private val sessionConfig: DependencyMap,
    private val messenger: FeedMessenger,
) {
    fun run() {
        // This cast throws ClassCastException if the instance is not an EventRouter.
        val context = sessionConfig.instance as EventRouter

        @Suppress("UNCHECKED_CAST")
        val attachments = context.listeners.filterIsInstance(
            (messenger.listenerType as KClass<Any>).java,
        )
        for (item in attachments) {
            (item as MessageListener).onMessage(messenger.subjectClass as Class<*>)
        }
    }
}
