package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreDownloadPreplannedOfflineMapJob
import com.sytenix.internal.jni.CoreJob
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.ArcGISMap
import com.sytenix.tasks.Job
import com.sytenix.tasks.JobImpl
import com.sytenix.tasks.JobStatus
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Generates and downloads a mobile map package to a device. Holds the parameters of the download,
 * as well as updates on [status], [progress], and [result] of the download.
 */
public class DownloadPreplannedOfflineMapJob internal constructor(
    internal val coreDownloadPreplannedOfflineMapJob: CoreDownloadPreplannedOfflineMapJob,
    addToCache: Boolean
) : Job<DownloadPreplannedOfflineMapResult> {

    /**
     * The converter runs only when the delegate asks for a result, and then wraps whatever result
     * the core job holds at that moment.
     */
    private val delegate = JobImpl(coreDownloadPreplannedOfflineMapJob, converter = {
        DownloadPreplannedOfflineMapResult.Factory.convertToPublic(
            coreDownloadPreplannedOfflineMapJob.result
        )
    }
    )

    /**
     * The download directory.
     */
    public val downloadDirectoryPath: String
        get() = coreDownloadPreplannedOfflineMapJob.downloadDirectoryPath

    /**
     * The online map.
     */
    public val onlineMap: ArcGISMap?
        get() = _onlineMap ?: ArcGISMap.Factory.convertToPublic(
            coreDownloadPreplannedOfflineMapJob.onlineMap
        ).also { _onlineMap = it }

    /**
     * The task that this job was created from.
     */
    internal val task: OfflineMapTask?
        get() = _task ?: OfflineMapTask.Factory.convertToPublic(
            coreDownloadPreplannedOfflineMapJob.task
        ).also { _task = it }

    /**
     * The parameters passed to the job.
     */
    public val parameters: DownloadPreplannedOfflineMapParameters
        get() = if (::_parameters.isInitialized) {
            // After the first successful read, the stored wrapper is returned, so callers always
            // see the same parameters instance.
            _parameters
        } else {
            // `!!` throws if the core job reports no parameters.
            DownloadPreplannedOfflineMapParameters.Factory.convertToPublic(
                coreDownloadPreplannedOfflineMapJob.parameters
            )!!.also { _parameters = it }
        }

    /**
     * A null conversion is not remembered, so while the core job has no online map or task, each
     * read converts again.
     */
    private var _onlineMap: ArcGISMap? = null
    private lateinit var _parameters: DownloadPreplannedOfflineMapParameters
    private var _task: OfflineMapTask? = null

    init {
        // cache job for conversion if needed
        if(addToCache) {
            // This wrapper is registered with Factory only when addToCache is set. Otherwise it
            // stays out of that cache.
            Factory.cache(coreDownloadPreplannedOfflineMapJob, this)
        }
    }

    /**
     * Starts the download preplanned map job.
     */
    override fun start(): Boolean {
        return delegate.start()
    }

    /**
     * Pauses the download preplanned map job.
     */
    override fun pause(): Boolean {
        return delegate.pause()
    }

    /**
     * Cancels the download preplanned map job.
     */
    override suspend fun cancel(): Result<Unit> {
        return delegate.cancel()
    }

    /**
     * Checks the status of the download preplanned map job.
     */
    override suspend fun checkStatus(): Result<Unit> {
        return delegate.checkStatus()
    }

    /**
     * The progress of the download.
     */
    override val progress: StateFlow<Int>
        get() = delegate.progress

    /**
     * Retrieves the result.
     */
    override suspend fun result(): Result<DownloadPreplannedOfflineMapResult> {
        return delegate.result()
    }

    /**
     * The current status.
     */
    override val status: StateFlow<JobStatus>
        get() = delegate.status

    /**
     * The messages as the job progresses.
     */
    override val messages: SharedFlow<com.sytenix.tasks.JobMessage>
        get() = delegate.messages

    /**
     * The id of the server job.
     */
    override val serverJobId: String?
        get() = delegate.serverJobId

    /**
     * The json representation of this job.
     */
    override fun toJson(): String {
        return delegate.toJson()
    }

    public companion object {
        /**
         * Return the job for this json or null if this json is not a valid job state.
         */
        public fun fromJsonOrNull(json: String): DownloadPreplannedOfflineMapJob? {
            // Both invalid json and a job of another type end up here as null, because runCatching
            // also catches the failed cast.
            return kotlin.runCatching {
                JobImpl.Factory.convertToPublic(CoreJob.fromJSON(json)) as DownloadPreplannedOfflineMapJob
            }.getOrNull()
        }
    }

    /**
     * The creator is the primary constructor, so it takes the core job and the addToCache flag.
     */
    internal object Factory :
        WrapperCachingFactory<CoreDownloadPreplannedOfflineMapJob, DownloadPreplannedOfflineMapJob>(
            creator = ::DownloadPreplannedOfflineMapJob
        )
}
