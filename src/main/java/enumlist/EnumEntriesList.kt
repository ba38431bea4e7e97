/*
 * Exposes an enum array as a read-only list whose lookups use each constant's ordinal as its
 * expected index instead of scanning the array.
 */
package enumlist

import java.io.Serializable

/**
 * A list backed by an array of enum entries.
 */
class EnumEntriesList<E : Enum<E>>(private val entries: Array<E>) : AbstractList<E>(), Serializable {
    override val size: Int
        get() = entries.size

    override fun get(index: Int): E {
        if (index < 0 || index >= entries.size) throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        return entries[index]
    }

    /**
     * An element counts as present only if the array holds that same constant at its ordinal.
     */
    override fun contains(element: E): Boolean = entries.getOrNull(element.ordinal) === element

    override fun indexOf(element: E): Int = element.ordinal.let { if (entries.getOrNull(it) === element) it else -1 }

    override fun lastIndexOf(element: E): Int = indexOf(element)
}
