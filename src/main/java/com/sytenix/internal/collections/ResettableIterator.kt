package com.sytenix.internal.collections

/**
 * An [Iterator] whose current position of the iteration can be reset.
 */
internal interface ResettableIterator<T> : Iterator<T> {
  /**
   * Resets the current position of the iteration.
   */
  fun reset()
}
