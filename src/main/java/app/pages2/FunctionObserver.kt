package app.pages2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards each value to a function; two of them are equal when they wrap the same function.
class FunctionObserver(
    @JvmField val kind: Int,
    @JvmField val callback: (Any?) -> Any?
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = callback
    override fun equals(other: Any?): Boolean {
        // Matches any Observer that is also a FunctionAdapter wrapping the same callback; kind
        // plays no part.
        return other is Observer<*> && other is FunctionAdapter && callback == (other as FunctionAdapter).getFunctionDelegate()
    }
    /**
     * Hashes only callback, consistent with equals.
     */
    override fun hashCode(): Int = callback.hashCode()
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
