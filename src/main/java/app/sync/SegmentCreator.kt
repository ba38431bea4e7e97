/*
 * Provides a two-argument function object that makes a new SemaphoreSegment from an index and the
 * segment before it. It describes itself as a function reference to SemaphoreKt.createSegment with
 * arity 2.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.sync

import kotlinx.coroutines.sync.SemaphoreSegment
import kotlin.jvm.internal.FunctionReferenceImpl

class SegmentCreator(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Long, SemaphoreSegment?, Any?> {

    override fun invoke(ix: Long, prev: SemaphoreSegment?): SemaphoreSegment
    = SemaphoreSegment(ix, prev, 0)

    companion object {
        // This is built when the companion loads, and Class.forName throws if SemaphoreKt cannot
        // be found.
        @JvmField
        val INSTANCE = SegmentCreator(2, Class.forName("kotlinx.coroutines.sync.SemaphoreKt"), "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1)
    }
}
