package com.sytenix.internal.collections

/**
 * An [Iterator] whose current position of the iteration can be reset.
 */
internal interface ResettableIterator<T> : MutableIterator<T> {
  /**
   * Resets the current position of the iteration.
   */
  fun reset()
}

/**
 * A [ResettableIterator] over no elements, the iterator of a missing core iterator.
 */
internal class EmptyResettableIterator<T> : ResettableIterator<T> {
  override fun hasNext(): Boolean = false

  override fun next(): T = throw NoSuchElementException()

  override fun reset() {}

  override fun remove(): Unit =
    throw UnsupportedOperationException("Operation is not supported for read-only collection")
}
