/*
 * Wraps a core attachment, reading its metadata straight from the core object and loading its
 * bytes through an asynchronous core task.
 */
package com.sytenix.data

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreAttachment
import com.sytenix.internal.wrapping.WrappingFactory
import java.util.concurrent.CancellationException

public class Attachment internal constructor(
    internal val coreAttachment: CoreAttachment
) {
    public object Factory : WrappingFactory<CoreAttachment, Attachment>({ Attachment(it) })

    /**
     * Awaits the core fetch task and takes its value as a buffer; any error, including a null task
     * or buffer, becomes a failed Result.
     */
    public suspend fun fetchData(): Result<ByteArray> = try {
        CoreTaskWrapper.Factory.convertToPublic(coreAttachment.fetchData())!!
            .await { it.valueAsBuffer!! }
            .let { Result.success(it) }
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation still propagates and is not reported as a failed
        // Result.
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }

    public val contentType: String
        get() = coreAttachment.contentType

    public val hasFetchedData: Boolean
        get() = coreAttachment.hasFetchedData

    public val id: Long
        get() = coreAttachment.id

    public val name: String
        get() = coreAttachment.name

    public val size: Int
        get() = coreAttachment.size.toInt()
}
