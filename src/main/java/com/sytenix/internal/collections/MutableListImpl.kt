package com.sytenix.internal.collections

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.coreextensions.toElementLambda
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementAddedCallbackListener
import com.sytenix.internal.jni.CoreElementRemovedCallbackListener
import com.sytenix.internal.jni.CoreVector

/**
 * This class is used to back a [MutableList] with a [CoreVector] backing list.
 * In order to lazily populate the list, it is backed by a [MutableList] of [E]?.
 * Null elements are created for the entire length of the CoreVector, and then
 * filled with the corresponding public type object on getters.
 */
internal class MutableListImpl<E>(
  internal val coreVector: CoreVector,
  private val toInternalLambda: (E) -> CoreElement = coreVector.valueType.toElementLambda()
) : AbstractMutableList<E>() {

  /** This is the internal [MutableList] of `E?` type that is used as the backing for the [CoreVector]. */
  internal val backingList: MutableList<E?> = MutableList(size) { null }

  /** Indicates whether to suppress callbacks while the list is being modified internally. */
  private val eventSuppressor = EventSuppressor()

  /**
   * Invoked when an element is added to the core vector.
   * The element is converted to a public type and added to the backing list.
   */
  private val elementAddedCallbackListener = CoreElementAddedCallbackListener { addedIndex, element ->
    element.use {
      // Changes made by this class have already updated backingList, so applying the callback
      // again would insert the element twice.
      if (!eventSuppressor.isSuppressingEvents) {
        // Convert the element to a public type and place in the corresponding index in the backing list.
        backingList.add(addedIndex.toInt(), it.convertToPublic<E>())
      }
    }
  }

  /**
   * Invoked when an element is removed from the core vector.
   * The element is removed from the backing list.
   */
  private val elementRemovedCallbackListener = CoreElementRemovedCallbackListener { removedIndex, element ->
    element.dispose()
    // The element is released even for suppressed removals; only the backingList update is
    // skipped, because removeAt, set and clear already did it.
    if (!eventSuppressor.isSuppressingEvents) {
      // Remove the element from the internal backing list.
      backingList.removeAt(removedIndex.toInt())
    }
  }

  init {
    coreVector.setElementAddedCallback(elementAddedCallbackListener)
    coreVector.setElementRemovedCallback(elementRemovedCallbackListener)
  }

  override val size: Int
    get() = coreVector.size.toInt()

  /**
   * backingList grows first, but size reads the core vector, so index == size still means
   * appending after the last core element.
   */
  override fun add(index: Int, element: E) {
    backingList.add(index, element)
    toInternalLambda.invoke(element).use {
      eventSuppressor.withEventSuppression(action = {
        if (index == size) {
          coreVector.add(it)
        } else {
          coreVector.insert(index.toLong(), it)
        }
      })
    }
  }

  override fun add(element: E): Boolean {
    val result = backingList.add(element)
    toInternalLambda.invoke(element).use {
      eventSuppressor.withEventSuppression(action = {
        coreVector.add(it)
      })
    }
    return result
  }

  override fun clear() {
    backingList.clear()
    // Suppressed so the removed callback does not call removeAt on the already emptied
    // backingList.
    eventSuppressor.withEventSuppression(action = { coreVector.removeAll() })
  }

  /**
   * Resets any elements converted to public types to `null` in the backing list.
   */
  internal fun clearCache() {
    // Nulling instead of clearing keeps backingList as long as the core vector; the next get
    // converts the element again.
    repeat(backingList.size) { index ->
      backingList[index] = null
    }
  }

  override fun get(index: Int): E {
    return backingList[index] ?: coreVector.at(index.toLong()).use {
      it.convertToPublic<E>().also { element -> backingList[index] = element }
    }
  }

  /**
   * backingList.removeAt drops the slot even when it holds null, so the fallback converts the
   * element from the core vector before removing it there.
   */
  override fun removeAt(index: Int): E {
    return backingList.removeAt(index)?.also {
      eventSuppressor.withEventSuppression(action = {
        coreVector.remove(index.toLong())
      })
    } ?: coreVector.at(index.toLong()).use {
      it.convertToPublic<E>().also {
        eventSuppressor.withEventSuppression(action = {
          coreVector.remove(index.toLong())
        })
      }
    }
  }

  /**
   * Read first so an element not yet converted is converted and can be returned.
   */
  override fun set(index: Int, element: E): E {
    val previousElement = get(index)
    backingList[index] = element
    toInternalLambda.invoke(element).use {
      eventSuppressor.withEventSuppression(action = {
        coreVector.remove(index.toLong())
        coreVector.insert(index.toLong(), it)
      })
    }
    return previousElement
  }

  /**
   * A toggle class to suppress event handling when modifying the backing list.
   */
  class EventSuppressor {
    /**
     * True if events should be suppressed, false otherwise.
     */
    var isSuppressingEvents : Boolean = false
      private set

    /**
     * Execute the given block of code with event handling suppressed.
     * The [isSuppressingEvents] variable will be set to `true` before
     * calling [action] and reset to `false` afterwards.
     */
    fun withEventSuppression(action: () -> Unit) {
      // Reset in finally so a throwing core call does not leave later outside changes ignored.
      isSuppressingEvents = true
      try {
        action()
      } finally {
        isSuppressingEvents = false
      }
    }
  }
}

/**
 * Wraps this [CoreVector] in a [MutableListImpl] that reads from and writes through to it.
 */
internal fun <E> CoreVector.convertToPublic(): MutableListImpl<E> = MutableListImpl(this)
