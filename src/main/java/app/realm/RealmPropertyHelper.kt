package app.realm

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider

/** Builds one kind of worker with its services set. */
interface WorkerAssistedFactory<T : ListenableWorker> {
    fun create(context: Context, parameters: WorkerParameters): T
}

/**
 * The app's WorkManager worker factory: looks up the worker's class name among the injected
 * factories. An unknown class name gives null, so WorkManager falls back to its default factory.
 */
class RealmPropertyHelper(private val workerFactories: Map<String, Provider<Any>>) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        val provider = workerFactories[workerClassName] ?: return null
        return (provider.get() as WorkerAssistedFactory<*>).create(appContext, workerParameters)
    }
}
