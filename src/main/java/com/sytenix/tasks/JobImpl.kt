package com.sytenix.tasks

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.convertToPublic
import com.sytenix.internal.jni.CoreJob
import com.sytenix.internal.kotlinextensions.runCatchingCancellable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The shared implementation of [Job] that the public job classes delegate to. It reads status,
 * progress and messages from the [coreJob] while the job runs, and turns the core result into the
 * public result with [converter] once the job has succeeded.
 */
internal class JobImpl<T>(
    internal val coreJob: CoreJob,
    private val converter: () -> T?
) : Job<T> {

    private val _status = MutableStateFlow(JobStatus.Factory.convertToPublic(coreJob.status))
    override val status: StateFlow<JobStatus> = _status.asStateFlow()

    private val _progress = MutableStateFlow(coreJob.progress)
    override val progress: StateFlow<Int> = _progress.asStateFlow()

    /**
     * Messages are emitted as they are seen, without replay; the buffer keeps a slow collector
     * from blocking the polling loop.
     */
    private val _messages = MutableSharedFlow<JobMessage>(extraBufferCapacity = Int.MAX_VALUE)
    override val messages: SharedFlow<JobMessage> = _messages.asSharedFlow()

    override val serverJobId: String?
        get() = coreJob.serverJobId

    /** How many of the core job's messages have been emitted already. */
    private var messageCount = 0

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private var polling: kotlinx.coroutines.Job? = null

    override fun start(): Boolean {
        val started = coreJob.start()
        update()
        if (started) startPolling()
        return started
    }

    override fun pause(): Boolean {
        val paused = coreJob.pause()
        update()
        return paused
    }

    override suspend fun cancel(): Result<Unit> = runCatchingCancellable {
        CoreTaskWrapper.Factory.convertToPublic(coreJob.cancelAsync())!!.await<Unit>()
        update()
    }

    override suspend fun checkStatus(): Result<Unit> = runCatchingCancellable {
        CoreTaskWrapper.Factory.convertToPublic(coreJob.checkStatusAsync())!!.await<Unit>()
        update()
    }

    /**
     * Waits until the job has succeeded or failed. A succeeded job gives the converted result, a
     * failed one the core error as the failure.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun result(): Result<T> {
        startPolling()
        val finalStatus = status.first { it == JobStatus.Succeeded || it == JobStatus.Failed }
        return if (finalStatus == JobStatus.Succeeded) {
            runCatchingCancellable { converter() as T }
        } else {
            Result.failure(
                coreJob.error?.convertToPublic() ?: IllegalStateException("The job failed.")
            )
        }
    }

    override fun toJson(): String = coreJob.toJSON()

    /**
     * Starts reading the core job until it ends, unless that is running already.
     */
    @Synchronized
    private fun startPolling() {
        if (polling?.isActive == true) return
        polling = scope.launch {
            while (isActive) {
                update()
                val current = _status.value
                if (current == JobStatus.Succeeded || current == JobStatus.Failed) break
                delay(POLLING_INTERVAL_MS)
            }
        }
    }

    /**
     * Copies the core job's progress, new messages and status into the flows. The status goes
     * last, so a collector that sees the job end has seen its last progress and messages.
     */
    @Synchronized
    private fun update() {
        _progress.value = coreJob.progress
        val coreMessages = coreJob.messages.convertToPublic<JobMessage>()
        while (messageCount < coreMessages.size) {
            _messages.tryEmit(coreMessages[messageCount])
            messageCount++
        }
        _status.value = JobStatus.Factory.convertToPublic(coreJob.status)
    }

    internal object Factory : JobFactory()

    private companion object {
        const val POLLING_INTERVAL_MS = 250L
    }
}
