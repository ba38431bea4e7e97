package com.sytenix.tasks.geodatabase

import com.sytenix.data.Geodatabase
import com.sytenix.internal.jni.CoreGenerateGeodatabaseJob
import com.sytenix.internal.jni.CoreJob
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.tasks.Job
import com.sytenix.tasks.JobImpl
import kotlinx.coroutines.flow.StateFlow

/**
 * A job that generates an offline geodatabase, which can then be taken offline for use.
 */
public class GenerateGeodatabaseJob(
    internal val coreGenerateGeodatabaseJob: CoreGenerateGeodatabaseJob,
    addToCache: Boolean
) : Job<Geodatabase> {

    /**
     * Every `Job` member forwards to this delegate. `getResult` converts the core result to a
     * `Geodatabase` only when a result is asked for.
     */
    private val delegate =
        JobImpl(
            coreJob = coreGenerateGeodatabaseJob,
            converter = {
                coreGenerateGeodatabaseJob.result.run(Geodatabase.Factory::convertToPublic)
            }
        )

    public companion object {

        /**
         * Create a [GenerateGeodatabaseJob] object from [json] encoded string.
         *
         * @return the job if constructed successfully, `null` otherwise
         */
        public fun fromJsonOrNull(json: String): GenerateGeodatabaseJob? {
            // Any failure in parsing or in the cast, including JSON for a different job type,
            // becomes `null` instead of an exception.
            return runCatching {
                JobImpl.Factory.convertToPublic(CoreJob.fromJSON(json)) as GenerateGeodatabaseJob
            }.getOrNull()
        }

    }

    /**
     * This runs after `delegate` is initialized, because Kotlin runs initializers in declaration
     * order. Moving it above `delegate` would register a wrapper whose delegate is still null.
     */
    init {
        if (addToCache) Factory.cache(coreGenerateGeodatabaseJob, this)
    }

    public override suspend fun cancel(): Result<Unit> {
        return delegate.cancel()
    }

    public override suspend fun checkStatus(): Result<Unit> {
        return delegate.checkStatus()
    }

    public override val progress: StateFlow<Int>
        get() = delegate.progress

    public override val serverJobId: String?
        get() = delegate.serverJobId

    public override val status
        get() = delegate.status

    public override fun pause(): Boolean = delegate.pause()

    public override suspend fun result(): Result<Geodatabase> = delegate.result()

    public override fun start(): Boolean = delegate.start()

    /** The [messages] flow give detailed information about the <b>completed</b> GenerateGeodatabaseJob and any errors that occurred. */
    public override val messages
        get() = delegate.messages

    /**
     * Serializes this [Job] to a JSON-formatted string.
     *
     * @see [start]
     * @see [serverJobId]
     */
    public override fun toJson(): String = delegate.toJson()

    /**
     * Builds wrappers through the two-argument constructor.
     */
    internal object Factory :
        WrapperCachingFactory<CoreGenerateGeodatabaseJob, GenerateGeodatabaseJob>(
            ::GenerateGeodatabaseJob
        )
}
