package app.sync

import app.sync.SemaphoreSegment
import app.sync.j_2
import kotlin.jvm.internal.FunctionReferenceImpl

class SegmentAllocator(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Long, SemaphoreSegment?, SemaphoreSegment> {

    /**
     * Each call builds a new segment with id ix, linked back to prev, with 0 as the third
     * argument.
     */
    override fun invoke(ix: Long, prev: SemaphoreSegment?): SemaphoreSegment
    = SemaphoreSegment(ix, prev, 0)

    companion object {
        @JvmField
        val INSTANCE = SegmentAllocator(2, j_2::class.java, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1)
    }
}
