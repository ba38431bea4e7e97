package com.sytenix.internal.collections

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreArray
import com.sytenix.internal.jni.CoreElement

/**
 * Implementation of [List] backed by a [CoreArray].
 *
 * The [get] function retrieves the value stored at the given [index] and performs
 * conversion while [size] calls [CoreArray.getSize] internally.
 */
internal class ListImpl<E>(internal val coreArray: CoreArray) : AbstractList<E>() {

    /** Cache of elements to avoid repeatedly converting elements from core. */
    private val backingList: List<Lazy<E>> = List(size) { index ->
        lazy {
            // Each element is converted once, on first access, and released by use afterwards; a
            // null element throws.
            coreArray.at(index.toLong())?.use { it.convertToPublic<E>() }
                ?: error("Elements of underlying CoreArray must not be null.")
        }
    }

    /**
     * Read from the core on every call, while the cache length is fixed at construction.
     */
    override val size: Int
        get() = coreArray.size.toInt()

    override fun get(index: Int): E = backingList[index].value
}

/** Return a [List] of elements of type [E] that's stored in [CoreArray]. */
internal fun <E> CoreArray?.convertToPublic(): List<E> {
    // A null array gives an empty list that has no core array behind it.
    return if (this != null) ListImpl(this)
    else listOf()
}

internal fun ListImpl<*>.getCoreElementForArray(): CoreElement = CoreElement.fromArray(coreArray)
