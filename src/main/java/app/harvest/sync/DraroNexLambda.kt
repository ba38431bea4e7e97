/*
 * Passes the customer id to the worker's API service and returns its result unchanged.
 */
package app.harvest.sync

import com.talderix.gooutdoors.workers.APIWorker

suspend fun DraroNexLambda(worker: APIWorker, customerId: String): Any? = worker.apiService().getAllCustomerDraroNex(customerId)
