/*
 * Collects the given flow into a SyncProgressCollector built from 6 and the owning fragment,
 * suspending until the flow completes.
 */
package app.maps2

import app.offline.sync.SyncProgressCollector
import kotlinx.coroutines.flow.Flow

class CollectCategoriesCoroutine(
    private val flow: Flow<Any?>,
    private val owner: MapCategoryFragment
) {
    suspend fun invokeSuspend() {
        flow.collect(SyncProgressCollector(6, owner))
    }
}
