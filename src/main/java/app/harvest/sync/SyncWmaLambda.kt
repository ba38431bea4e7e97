/*
 * Asks the worker's WMA service to sync the given customer and returns its result as is.
 */
package app.harvest.sync

import com.talderix.gooutdoors.workers.APIWorker

suspend fun SyncWmaLambda(worker: APIWorker, customerId: Int): Any? =
    worker.wmaService.syncCustomerWMA(customerId)
