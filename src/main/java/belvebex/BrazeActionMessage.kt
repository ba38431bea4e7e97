/*
 * Builds a log message only when invoked: messageKind 0 gives a parse-failure message and any
 * other value a performing-action message, each naming the action type and data.
 */
package belvebex

import brazeactions.ActionData

internal class BrazeActionMessage(
        private val actionType: Enum<*>,
        private val actionData: ActionData,
        private val messageKind: Int) :
        () -> String? {
    override fun invoke(): String? {
        return when (messageKind) {
            0 ->
                "Cannot parse invalid action of type " +
                        "$actionType and data $actionData"
            else -> "Performing Braze Action type $actionType with data $actionData"
        }
    }
}
