/*
 * Runs one dispatch through data gathering, transformation and the validators, then takes one of
 * three paths. A dropped dispatch goes to the dropped handler. A kept dispatch is announced ready
 * and is then either persisted and reported as queued, or flushed in order with the other queued
 * dispatches. Follow-up work runs in coroutines launched on the manager's scope, so run returns
 * without waiting for them.
 */
package app.dispatch

import app.comparators.CommonComparator
import app.core.LoggerHolder
import app.dao.ItemDao
import app.events.GenericDispatch
import app.persistence.DispatchStorage
import kotlinx.coroutines.launch

class DispatchCoroutine(
    private val manager: DispatchManager,
    private val event: GenericDispatch,
) {
    public suspend fun run() {
        // Gathered data is merged in before transform, so transformers and validators see the
        // enriched event.
        event.addAll(manager.gatherData())
        manager.transform(event)

        // The first enabled validator that asks for it drops the dispatch
        val droppedBy =
            manager.validators.filter { it.enabled }.firstOrNull {
                it.shouldDrop(event)
            }
        val dropped = droppedBy != null
        if (dropped == true) {
            LoggerHolder.shared.info(
                "Tealium-1.5.1",
                "Dropping dispatch requested by: ${droppedBy?.name}",
            )
        }

        val dispatchScope = manager.scope
        if (dropped == false) {
            // The ready notification runs concurrently and is not awaited before the queue
            // decision.
            dispatchScope.launch(LoggerHolder.dispatchContext) {
                DispatchReadyCoroutine(manager, event).run()
            }

            val queuedForLater =
                (
                    manager.shouldQueue(
                        event,
                        null,
                    )
                )
            if (queuedForLater == true) {
                // The flag is added before the item is built, so the stored copy carries it.
                event.addAll(
                    mapOf("was_queued" to true),
                )

                val dispatchStorage = manager.dispatchStorage
                val item = DispatchStorage.toPersistentItem(event)
                (dispatchStorage.dao as ItemDao).insert(item)
                dispatchScope.launch(LoggerHolder.dispatchContext) {
                    DispatchQueuedCoroutine(manager, event).run()
                }
            } else {
                val queuedDispatches = manager.collectQueued(event)
                // The queued dispatches are sorted before the flush, and BatchFlushCoroutine sends
                // them in this order.
                val queueForFlush = queuedDispatches.sortedWith(CommonComparator(12))

                dispatchScope.launch(LoggerHolder.dispatchContext) {
                    BatchFlushCoroutine(queueForFlush, manager).run()
                }
            }
        } else {
            // Dropped dispatches are neither persisted nor flushed.
            dispatchScope.launch(LoggerHolder.dispatchContext) {
                DispatchDroppedCoroutine(manager, event).run()
            }
        }
    }
}
