package app.sync

import app.sync.c_2
import app.sync.d_2
import kotlin.jvm.internal.Lambda

/**
 * Cancellation callback for a waiter. With kind 0 it only calls target.d; any other kind first
 * writes waiter.c through d_2.h.
 */
class SemaphoreCancelHandler(val target: d_2, val waiter: c_2, val kind: Int) : Lambda<Unit>(1), Function1<Throwable, Unit> {

    override fun invoke(cause: Throwable) {
        when (kind) {
            0 -> target.d(waiter.c)
            else -> {
                // store the waiter's value in the target before handing it over
                d_2.h.set(target, waiter.c)
                target.d(waiter.c)
            }
        }
    }
}
