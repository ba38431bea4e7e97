/*
 * Updates the holder's map with coordinates fixed when the job was built, unlike LocationDelayJob,
 * which first waits and then reads the adapter's location at run time.
 */
package app.form

import com.talderix.gooutdoors.models.GpsCoordinates
import kotlinx.coroutines.CoroutineScope

class UpdateLocationJob : suspend (CoroutineScope) -> Unit {
    constructor(viewHolder: FormViewHolder, coordinate: GpsCoordinates) {
        holder = viewHolder
        location = coordinate
    }
    private val location:GpsCoordinates
    private val holder:FormViewHolder
    override suspend fun invoke(scope: CoroutineScope) {
        holder.updateMapLocation(this.location)
    }
}
