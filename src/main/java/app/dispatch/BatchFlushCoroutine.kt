/*
 * Flushes an already ordered list of dispatches through the session config, either one at a time
 * or in chunks sized by the batching settings, then refreshes the dispatch store.
 */
package app.dispatch

import app.events.Dispatch

class BatchFlushCoroutine(
    private val queueForFlush: List<*>,
    private val manager: DispatchManager,
) {
    suspend fun run() {
        // An empty list sends nothing but still reaches the refresh below.
        if (queueForFlush.size == 1) {
            val firstDispatch = queueForFlush.first()

            manager.sessionConfig.sendDispatch(firstDispatch as Dispatch)
        } else if (queueForFlush.size > 1) {
            val batchSize = manager.dispatchStore.settings.batching.batchSize
            // A batch size of one or less means batching is effectively off, so each dispatch is
            // sent on its own.
            if (batchSize <= 1) {
                queueForFlush.forEach {
                    manager.sessionConfig.sendDispatch(it as Dispatch)
                }
            } else {
                // With five dispatches and a batch size of 2, chunked gives three batches of 2, 2
                // and 1.
                val batches = queueForFlush.chunked(batchSize)
                batches.forEach {
                    manager.sessionConfig.sendBatch(it)
                }
            }
        }

        manager.dispatchStore.refresh()
    }
}
