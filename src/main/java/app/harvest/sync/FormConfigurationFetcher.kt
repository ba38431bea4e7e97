/*
 * Requests one form configuration by its numeric id from the game check service.
 */
package app.harvest.sync

import com.talderix.gooutdoors.workers.APIWorker

class FormConfigurationFetcher(private val worker: APIWorker) {

    suspend operator fun invoke(configId: Int) =
        worker.gameCheckService().getFormConfiguration(configId)

}
