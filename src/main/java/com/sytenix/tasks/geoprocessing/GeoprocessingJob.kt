/*
 * Wraps a core geoprocessing job as a public Job whose result is a GeoprocessingResult. Status,
 * progress, messages, lifecycle calls and JSON all go to a JobImpl built over the same core
 * object. When asked, the constructor registers the wrapper in a caching factory. The job's
 * parameters are converted on first read and kept afterwards.
 */
package com.sytenix.tasks.geoprocessing

import com.sytenix.internal.jni.CoreGeoprocessingJob
import com.sytenix.internal.jni.CoreJob
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.tasks.Job
import com.sytenix.tasks.JobImpl

/**
 * Asynchronous job representing the use of a [GeoprocessingTask].
 */
public class GeoprocessingJob(
    internal val coreGeoprocessingJob: CoreGeoprocessingJob,
    addToCache: Boolean
) : Job<GeoprocessingResult> {
    /**
     * The lambda defers turning the core result into a GeoprocessingResult until JobImpl invokes
     * it.
     */
    private val jobImpl = JobImpl(coreGeoprocessingJob) {
        GeoprocessingResult.Factory.convertToPublic(coreGeoprocessingJob.getResult())
    }

    private var _parameters: GeoprocessingParameters? = null

    init {
        if (addToCache) {
            Factory.cache(coreGeoprocessingJob, this)
        }
    }

    /**
     * The job's parameters.
     */
    public val parameters: GeoprocessingParameters
        get() = _parameters
            ?: GeoprocessingParameters.Factory.convertToPublic(coreGeoprocessingJob.getParameters())!!
                .also { _parameters = it }

    override val messages get() = jobImpl.messages
    override val progress get() = jobImpl.progress
    override val serverJobId get() = jobImpl.serverJobId
    override val status get() = jobImpl.status

    override fun start(): Boolean = jobImpl.start()

    override fun toJson(): String = jobImpl.toJson()

    override suspend fun result() = jobImpl.result()

    override suspend fun cancel() = jobImpl.cancel()

    override suspend fun checkStatus() = jobImpl.checkStatus()

    override fun pause(): Boolean = jobImpl.pause()

    internal object Factory : WrapperCachingFactory<CoreGeoprocessingJob, GeoprocessingJob>(
        ::GeoprocessingJob
    )

    public companion object {
        public fun fromJsonOrNull(json: String): GeoprocessingJob? = try {
            // The cast throws if the JSON describes another kind of job, and the catch turns that,
            // or any parse failure, into null.
            JobImpl.Factory.convertToPublic(CoreJob.fromJSON(json)) as GeoprocessingJob
        } catch (e: Throwable) {
            null
        }
    }
}
