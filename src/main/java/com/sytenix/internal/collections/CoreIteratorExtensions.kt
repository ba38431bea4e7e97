/*
 * Wraps a nullable native iterator as a resettable Kotlin iterator. A null iterator yields an
 * empty one; otherwise each call goes to the native iterator and the element it returns is
 * converted.
 */
package com.sytenix.internal.collections

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreIterator

/**
 * Internal helper that converts a [CoreIterator] to a resettable [Iterator].
 */
internal fun <T> CoreIterator?.convertToPublic(): Iterator<T> =
    if (this == null) {
        EmptyResettableIterator()
    } else {
        object : ResettableIterator<T> {
            override fun hasNext(): Boolean = this@convertToPublic.hasNext()
            override fun next(): T {
                // Checks hasNext first, so a call past the end throws here and never reaches the
                // native next().
                if (!hasNext()) throw IndexOutOfBoundsException("Iterator.next() called when hasNext() == false")
                @Suppress("UNCHECKED_CAST")
                return this@convertToPublic.next().convertToPublic() as T
            }
            override fun reset() = this@convertToPublic.reset()
            override fun remove(): Unit =
                throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }
