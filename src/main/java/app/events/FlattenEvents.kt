package app.events

import com.talderix.gooutdoors.models.WMAEvent
import com.talderix.gooutdoors.models.WMAParentEvent

/**
 * The events of every parent in the list and of all their descendants, parent by parent. Items
 * that are not parents are left out.
 */
fun List<*>.flattenEvents(): List<WMAEvent> =
    filterIsInstance<WMAParentEvent>().flatMap { it.getAllEvents() }
