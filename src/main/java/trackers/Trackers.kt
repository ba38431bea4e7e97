/*
 * Base for a tracker that shares one state value with a set of constraint listeners. Subclasses
 * supply readState, startTracking and stopTracking. removeListener stops tracking after the last
 * listener leaves, and setState posts notifications through the main thread executor. Every change
 * to the listener set and the state happens under lock.
 */
package trackers

import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import android.content.Context
import dispatch.MultiTaskRunner

abstract class Trackers(context: Context, protected val taskExecutor: TaskExecutor) {
    @JvmField
    protected val appContext: Context = context.applicationContext

    val lock = Any()
    private val listeners: MutableSet<ConstraintListener<Any?>> = LinkedHashSet()
    private var state: Any? = null

    /** The state last set; listeners read it when notified. */
    val currentState: Any? get() = state

    abstract fun startTracking()

    abstract fun stopTracking()

    abstract fun readState(): Any?

    fun addListener(listener: ConstraintListener<Any?>) {
        synchronized(lock) {
            // Tracking starts with the first listener; adding a known listener does nothing.
            if (listeners.add(listener)) {
                if (listeners.size == 1) {
                    // The state is read before tracking starts, so the first listener receives a
                    // current value at once instead of null.
                    state = readState()
                    startTracking()
                }
                // Each newly added listener receives the current state right away, not only the
                // first one.
                listener.onConstraintChanged(state)
            }
        }
    }

    fun removeListener(listener: ConstraintListener<Any?>) {
        synchronized(lock) {
            if (listeners.remove(listener) && listeners.isEmpty()) {
                stopTracking()
            }
        }
    }

    // Listeners are only notified when the state actually changes.
    fun setState(state: Any?) {
        synchronized(lock) {
            // A null previous state always takes the new value and notifies, even when the new
            // value is also null.
            if (this.state == null || this.state != state) {
                this.state = state
                // Passes a copy of the listener set, so later adds or removes do not change who is
                // notified in this pass.
                taskExecutor.mainThreadExecutor
                    .execute(MultiTaskRunner(12, listeners.toList(), this))
            }
        }
    }
}
