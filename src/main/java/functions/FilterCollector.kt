package functions

import U7.n_2
import U7.t_2
import U8.k_2
import java.io.Serializable
import kotlin.jvm.internal.C_2

/**
 * Traversal handler whose behaviour is selected by [mode]: 0 keeps the first descriptor accepted by the
 * predicate, 1 classifies a class by its member signature, otherwise records whether any node matched.
 */
class FilterCollector : k_2 {

    /**
     * Keeps the first descriptor for which [predicate] returns true.
     */
    constructor(state: C_2, predicate: (V7.d_2) -> Boolean) {
        this.mode = 0
        this.state = state
        this.predicate = predicate
    }

    private val mode: Int
    private val predicate: Any?
    private val state: Serializable

    /**
     * Mode 1 expects predicate to be a String? and state a C_2. Other modes, apart from 0, expect
     * a one-argument predicate and a BooleanArray of at least one element.
     */
    constructor(predicate: Any?, state: Serializable, mode: Int) {
        this.mode = mode
        this.predicate = predicate
        this.state = state
    }

    /**
     * Only mode 0 acts on results.
     */
    override fun b(result: Any?) {
        when (mode) {
            0 -> {
                val current = result as V7.d_2
                val d = state as C_2
                // Once a match is stored, later results are skipped, so the first accepted
                // descriptor wins.
                if (d.b == null && (predicate as (V7.d_2) -> Boolean)(current)) {
                    d.b = current
                }
            }
        }
    }

    /**
     * Returns true while nothing has been recorded yet, so the caller learns when an answer
     * exists.
     */
    override fun c(r: Any?): Boolean {
        when (mode) {
            0 -> {
                return (state as C_2).b == null
            }
            1 -> {
                val f = r as V7.f_2
                val s = s4.a_2.C(f, predicate as String?)
                val d = state as C_2
                when {
                    // The sets are checked in this order, so a signature found in several sets
                    // takes the first matching category.
                    t_2.b.contains(s) -> d.b = n_2.HIDDEN
                    t_2.d.contains(s) -> d.b = n_2.VISIBLE
                    t_2.c.contains(s) -> d.b = n_2.DEPRECATED_LIST_METHODS
                    t_2.a.contains(s) -> d.b = n_2.DROP
                }
                return d.b == null
            }
            else -> {
                val booleanValue = (predicate as (Any?) -> Boolean).invoke(r)
                val d = state as BooleanArray
                // The flag is only ever set and never cleared, so after one match every later call
                // returns false.
                if (booleanValue) {
                    d[0] = true
                }
                return !d[0]
            }
        }
    }

    override fun i(): Any? {
        when (mode) {
            0 -> {
                return (state as C_2).b as V7.d_2?
            }
            1 -> {
                // If no category was recorded, the result falls back to NOT_CONSIDERED rather than
                // null.
                val b = (state as C_2).b as n_2?
                return b ?: n_2.NOT_CONSIDERED
            }
            else -> return (state as BooleanArray)[0]
        }
    }
}
