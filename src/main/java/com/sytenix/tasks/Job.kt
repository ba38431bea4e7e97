package com.sytenix.tasks

import com.sytenix.internal.jni.CoreJob
import com.sytenix.io.JsonSerializable
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Job is the base definition for entities representing running asynchronous tasks.
 *
 * Users should call [start] to start the job.
 *
 * Use [cancel] or [pause] to stop the job.
 *
 * Upon termination of the job use [result] to get the result of the job.
 *
 * Listen for the [progress] state flow to keep track of job progress.
 */
public interface Job<T> : JsonSerializable {

    /**
     * The Job ID that is assigned to the job by the server.
     */
    public val serverJobId: String?

    /**
     * The status of the job.
     */
    public val status: StateFlow<JobStatus>

    /**
     * The messages returned for the job.
     */
    public val messages: SharedFlow<JobMessage>

    /**
     * Flow that observes the job's progress.
     */
    public val progress: StateFlow<Int>

    /**
     * Starts the job asynchronously.
     *
     * @return true indicates that the action took place and false otherwise.
     */
    public fun start(): Boolean

    /**
     * Returns the result of the finished job, if any.
     *
     * @return [Result] with a [Throwable] if failed, or with result data of type [T].
     */
    public suspend fun result(): Result<T?>

    /**
     * Pauses the job asynchronously.
     *
     * @return true if the job has been paused, or false otherwise.
     */
    public fun pause(): Boolean

    /**
     * Cancels the job asynchronously.
     *
     * @return [Result] with a [Throwable] if failed, or with [Unit].
     */
    public suspend fun cancel(): Result<Unit>

    /**
     * Asynchronously calls the server to get the job's status.
     *
     * @return [Result] with a [Throwable] if failed, or with [Unit].
     */
    public suspend fun checkStatus(): Result<Unit>

    public companion object {

        /**
         * Returns the job object associated with [json], or null if it cannot be created.
         */
        public fun fromJsonOrNull(json: String): Job<*>? {
            // runCatching catches any Throwable from parsing or conversion, so malformed JSON or a
            // failed conversion returns null instead of propagating.
            return runCatching {
                val coreJob = CoreJob.fromJSON(json)
                // return@runCatching leaves only the lambda; its value becomes the success result
                // that getOrNull unwraps.
                return@runCatching JobImpl.Factory.convertToPublic(coreJob)
            }.getOrNull()
        }
    }
}
