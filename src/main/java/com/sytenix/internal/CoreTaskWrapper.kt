package com.sytenix.internal

import com.sytenix.internal.jni.CoreCompletedCallbackListener
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreTask
import com.sytenix.internal.wrapping.WrapperCachingFactory

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Wraps the [CoreTask] to allow conversion of its [CoreElement] result to a public type.
 */
internal class CoreTaskWrapper
internal constructor(
    val coreTask: CoreTask,
    addToCache: Boolean
) {

    // Only the first completed() call acts. Resuming the continuation twice would throw
    // IllegalStateException.
    private val hasListenerBeenCalled = AtomicBoolean(false)
    private var callback: CoreCompletedCallbackListener? = null

    init {
        // only cache this wrapper when requested
        if (addToCache) {
            Factory.cache(coreTask, this)
        }
    }

    /**
     * Waits for the [CoreTask] to complete, for callers that do not use its result.
     */
    suspend fun await() {
        await<Unit> { }
    }

    /**
     * Wait for the [CoreTask] to complete and retrieve the result. This function should be called
     * from a coroutine.
     *
     * @param convert a function which converts the result [CoreElement] of the [CoreTask] into a
     * public type [T].
     *
     * @return the result an object of type [T]
     */
    suspend fun <T> await(convert: (CoreElement) -> T = { Unit as T }): T {
        // The default convert casts Unit to T unchecked, so callers expecting a real result must
        // pass convert.
        return suspendCancellableCoroutine { cont ->
            try {
                callback = object : CoreCompletedCallbackListener {
                    override fun completed() {
                        // we need to ensure that the lambda callback is only called once, so we
                        // check if the callback has already been called by checking if the flag is
                        // true
                        if (!hasListenerBeenCalled.getAndSet(true)) {
                            try {
                                // if the CoreTask has an error, then return that exception
                                if (coreTask.error != null) {
                                    val exception = coreTask.error.convertToPublic()
                                    cont.resumeWithException(exception)
                                } else {
                                    // get() is only reached once error is null. use closes ce
                                    // after convert returns, so convert must not keep ce.
                                    val ce = coreTask.get()

                                    // use ce.use since it will clean up the CoreElement when no longer
                                    // needed
                                    ce.use {
                                        // call convert with the result, which will be the object of
                                        // type T which can be one of the public API objects (such
                                        // as a layer or feature)
                                        cont.resume(convert(ce))
                                    }
                                }
                            } catch (e: Throwable) {
                                // Failures from error conversion, get or convert end the await.
                                cont.resumeWithException(e)
                            }
                        }
                    }
                }

                // add the on complete callback which will be called when complete
                coreTask.setTaskCompletedCallback(callback)

                // if the coroutine gets cancelled, cancel the task
                cont.invokeOnCancellation {
                    // completed() may still run after this. kotlinx ignores resumes on a cancelled
                    // continuation.
                    coreTask.cancel()
                }
            } catch (e: Throwable) {
                // A failure while registering the callback fails the await instead of leaving it
                // suspended.
                cont.resumeWithException(e)
            }
        }
    }

    object Factory : WrapperCachingFactory<CoreTask, CoreTaskWrapper>(::CoreTaskWrapper)
}
