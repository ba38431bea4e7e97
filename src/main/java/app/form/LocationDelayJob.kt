/*
 * Waits 100 ms, then updates the holder's map with the adapter's location as read after the delay,
 * so a location set meanwhile is used.
 */
package app.form

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class LocationDelayJob : suspend (CoroutineScope) -> Unit {
    constructor(viewHolder: FormViewHolder, adapter: FormAdapter) {
        holder = viewHolder
        owner = adapter
    }
    private val owner:FormAdapter
    private val holder:FormViewHolder
    override suspend fun invoke(scope: CoroutineScope) {
        delay(100)
        holder.updateMapLocation(owner.location)
    }
}
