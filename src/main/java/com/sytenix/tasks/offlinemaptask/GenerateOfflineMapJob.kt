package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreGenerateOfflineMapJob
import com.sytenix.internal.jni.CoreJob
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.ArcGISMap
import com.sytenix.tasks.Job
import com.sytenix.tasks.JobImpl

/** A job that specifies the result type of work for the OfflineMapTask. */
public class GenerateOfflineMapJob internal constructor(
    internal val coreGenerateOfflineMapJob: CoreGenerateOfflineMapJob,
    addToCache: Boolean
) : Job<GenerateOfflineMapResult> {

    /**
     * The lambda reads the core result each time the delegate invokes it, so no converted result
     * is kept in this class.
     */
    private val delegate = JobImpl(coreJob = coreGenerateOfflineMapJob) {
        GenerateOfflineMapResult.Factory.convertToPublic(coreGenerateOfflineMapJob.result)
    }

    override val status get() = delegate.status

    override val progress get() = delegate.progress

    override val messages get() = delegate.messages

    override val serverJobId: String? get() = delegate.serverJobId

    init {
        // This runs after delegate is initialized, so the wrapper is fully usable before the
        // factory cache can hand it out for this core job.
        if (addToCache) Factory.cache(coreGenerateOfflineMapJob, this)
    }

    /** Returns the path of the directory the offline map is downloaded to. */
    public val downloadDirectoryPath: String get() = coreGenerateOfflineMapJob.downloadDirectoryPath

    /**
     * This caches the converted map. A null conversion is not stored, so the core object is asked
     * again on the next read.
     */
    private var _onlineMap: ArcGISMap? = null

    /** Returns the webmap that will have its layers and tables downloaded for offline use. */
    public val onlineMap: ArcGISMap?
        get() = _onlineMap ?: ArcGISMap.Factory.convertToPublic(coreGenerateOfflineMapJob.onlineMap).also { _onlineMap = it }

    private var _parameterOverrides: GenerateOfflineMapParameterOverrides? = null

    /** Returns the parameter overrides used for this job. */
    public val parameterOverrides: GenerateOfflineMapParameterOverrides?
        get() = _parameterOverrides ?: GenerateOfflineMapParameterOverrides.Factory.convertToPublic(
            coreGenerateOfflineMapJob.parameterOverrides
        ).also { _parameterOverrides = it }

    /** Returns the parameters with which the job was started. */
    public val parameters: GenerateOfflineMapParameters by lazy {
        // This throws NullPointerException if the conversion yields null. The lazy then keeps no
        // value and retries on the next access.
        GenerateOfflineMapParameters.Factory.convertToPublic(coreGenerateOfflineMapJob.parameters)!!
    }

    private var _task: OfflineMapTask? = null

    /** Returns the offline map task that spawned this job.*/
    internal val task: OfflineMapTask?
        get() = _task ?: OfflineMapTask.Factory.convertToPublic(coreGenerateOfflineMapJob.task).also { _task = it }

    override suspend fun checkStatus() = delegate.checkStatus()

    override suspend fun cancel() = delegate.cancel()

    override suspend fun result() = delegate.result()

    override fun pause(): Boolean = delegate.pause()

    override fun start(): Boolean = delegate.start()

    override fun toJson(): String = delegate.toJson()

    public companion object {
        // Malformed JSON, any failure during conversion, or JSON for a different job type all
        // return null rather than throwing.
        public fun fromJsonOrNull(json: String): GenerateOfflineMapJob? {
            return runCatching {
                JobImpl.Factory.convertToPublic(
                    CoreJob.fromJSON(json)
                ) as? GenerateOfflineMapJob
            }.getOrNull()
        }
    }

    /** A Factory for creating and managing GenerateOfflineMapJob objects. */
    internal object Factory : WrapperCachingFactory<CoreGenerateOfflineMapJob, GenerateOfflineMapJob>(
        creator = { coreGenerateOfflineMapJob, addToCache ->
            GenerateOfflineMapJob(coreGenerateOfflineMapJob, addToCache)
        }
    )
}
