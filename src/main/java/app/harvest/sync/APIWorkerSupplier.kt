/*
 * Picks, by case index, a lambda that reads one sync input, and reads nothing until that lambda is
 * invoked. Each branch reads either the worker's config repository or its input data, so the
 * caller decides when each value is fetched.
 */
package app.harvest.sync

import com.talderix.gooutdoors.models.SyncCategory
import com.talderix.gooutdoors.models.SyncStateFactory
import com.talderix.gooutdoors.models.SyncTrigger
import com.talderix.gooutdoors.workers.APIWorker

fun APIWorkerSupplier(worker: APIWorker, caseIndex: Int): () -> Any? =
    when (caseIndex) {
        0 -> {
            {
                worker.configRepository().configFromOnline.config
            }
        }

        1 -> {
            {
                SyncStateFactory.initialize(worker.configRepository())
            }
        }

        2 -> {
            {
                // Gives null when the key is absent, so callers must handle a missing customer id
                // array.
                worker.inputData.getIntArray("CUSTOMER_ID_PARAM")
            }
        }

        3 -> {
            {
                // A missing module id gives null; any other string goes to SyncCategory.getValue.
                worker.inputData.getString("MODULE_ID_PARAM")?.let { SyncCategory.getValue(it) }
            }
        }

        4 -> {
            {
                worker.inputData.getIntArray("FORM_IDS")
            }
        }

        5 -> {
            {
                (worker.inputData.keyValueMap["SYNC_BANNER_PARAM"] as? Boolean) ?: true
            }
        }

        6 -> {
            {
                worker.inputData.getString("SYNC_TYPE_PARAM")?.let { SyncTrigger.valueOf(it) }
            }
        }

        else -> {
            {
                // Any index not matched above, for example 9 or -1, falls through to the report
                // name.
                worker.inputData.getString("REPORT_NAME_PARAM")
            }
        }
    }
