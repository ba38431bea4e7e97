/*
 * Wraps a function as a lifecycle Observer that passes each changed value to it; the wrapped
 * function also defines the wrapper's identity.
 */
package app.obletro.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class CallbackObserver(val kind: Int, val callback: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) { callback(value) }

    override fun getFunctionDelegate(): (Any?) -> Unit = callback

    // Equal to any adapter observer that wraps the same function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()

    /**
     * Hashes only the callback, keeping this consistent with equals, which also compares only the
     * wrapped function.
     */
    override fun hashCode(): Int = callback.hashCode()
}
