/*
 * Suspendable wrapper that calls the owner's updateMapLocation with null.
 */
package app.form

class StateUpdateCoroutine (
    val owner: FormViewHolder
) {
    suspend fun run() {
        owner.updateMapLocation(null)
    }
}
