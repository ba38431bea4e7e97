package trackers

import D3.x_2
import J4.P0_2
import android.content.Context
import app.constraints.b_2
import dispatch.MultiTaskRunner

abstract class Trackers(context: Context, protected val taskExecutor: x_2) {
    @JvmField
    protected val appContext: Context = context.applicationContext

    val lock = Any()
    private val listeners: MutableSet<b_2> = LinkedHashSet()
    private var state: Any? = null

    abstract fun startTracking()

    abstract fun stopTracking()

    abstract fun readState(): Any?

    fun removeListener(listener: b_2) {
        synchronized(lock) {
            // Tracking stops only when the last listener goes; removing an unknown listener does
            // nothing.
            if (listeners.remove(listener) && listeners.isEmpty()) {
                stopTracking()
            }
        }
    }

    // Listeners are only notified when the state actually changes.
    fun setState(state: Any?) {
        synchronized(lock) {
            // A stored null always notifies, even when the new state is also null.
            if (this.state == null || this.state != state) {
                // Listeners are notified later on the executor, from a copy.
                this.state = state
                (taskExecutor.c as P0_2)
                    .execute(MultiTaskRunner(12, listeners.toList(), this))
            }
        }
    }
}
