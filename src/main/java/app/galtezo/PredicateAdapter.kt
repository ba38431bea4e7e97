package app.galtezo

import java.util.function.Predicate

// Every mode delegates to the wrapped function; the mode only tells the call sites apart.
internal class PredicateAdapter(
    private val mode: Int,
    private val function: (Any?) -> Boolean
) : Predicate<Any?> {
    override fun test(obj: Any?): Boolean {
        return function(obj)
    }
}
