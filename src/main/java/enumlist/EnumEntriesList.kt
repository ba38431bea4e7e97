package enumlist

import B7.a_2
import java.io.Serializable
import v7.f_2
import v7.m_2

/**
 * Implementation of [a_2] backed by an array of enum entries.
 */
class EnumEntriesList<E : Enum<E>>(private val entries: Array<E>) : f_2<E>(), a_2<E>, Serializable {
    override val size: Int
        get() = entries.size

    override fun get(index: Int): E {
        f_2.a(index, entries.size)
        return entries[index]
    }

    /**
     * Membership is an identity check on the entry stored at the element's ordinal, so the array
     * is never scanned.
     */
    override fun contains(element: E): Boolean = m_2.c0(element.ordinal, entries) === element

    override fun indexOf(element: E): Int = element.ordinal.let { if (m_2.c0(it, entries) === element) it else -1 }

    /**
     * An entry can sit only at its ordinal, so first and last index coincide.
     */
    override fun lastIndexOf(element: E): Int = indexOf(element)
}
