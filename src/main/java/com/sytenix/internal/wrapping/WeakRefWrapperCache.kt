package com.sytenix.internal.wrapping

import com.sytenix.internal.jni.CoreInstanceId
import java.lang.ref.WeakReference

/**
 * A weak-reference cache where the key is the core object's unique id (via
 * `coreObject.instanceId`), and the value is a weak reference to a wrapper object of the
 * corresponding core object. Upon re-requesting the wrapper object, if the weak reference had not
 * been garbage collected, the previous wrapper will be returned, otherwise a new wrapper object
 * will be created from the core object.
 *
 * @property _createWrapperCallback a callback to create a new wrapper object from a core object.
 * @property _cache hash map of weak references [HashMap] where the key is the core object's unique id:
 * `coreObject.instanceId`.
 */
internal class WeakRefWrapperCache<C : CoreInstanceId, W>(
  callback: (coreObject: C, isControlledByPointer: Boolean) -> W,
) {

  private val _createWrapperCallback: (coreObject: C, isControlledByPointer: Boolean) -> W = callback

  // Initialize a hash cache where the key is the core object's unique id.
  private val _cache = HashMap<Long, WeakReference<W>>()

  /**
   * Manually add a wrapper for the given core object to the cache. This can be used to pre-cache
   * certain wrappers in the wrapper factory.
   */
  fun addWrapper(wrapper: W, coreObject: C) {
    synchronized(_cache) {
      // This replaces any entry already held for the same instance id.
      _cache[coreObject.instanceId] = WeakReference(wrapper)
    }
  }

  val size get() = synchronized(_cache) {
    _cache.size
  }

  /**
   * If there has been a previous wrapper created for the given core object, and the wrapper has
   * not been garbage collected yet, return the previous wrapper. Otherwise, create a new wrapper
   * object and return that.
   */
  fun getWrapper(
    coreObject: C
  ): W {
    // Lookup, creation and storing happen under one lock, so concurrent requests for the same core
    // object get the same wrapper.
    return synchronized(_cache) {
      val coreInstanceId = coreObject.instanceId
      // The referent may already have been collected, in which case get() is null and a new
      // wrapper replaces the stale entry.
      val wrapper = _cache[coreInstanceId]?.get()
      if (wrapper != null) return@synchronized wrapper

      // Wrappers created by this cache always pass false for isControlledByPointer.
      val newWrapper = _createWrapperCallback(coreObject, false)
      // Add the new wrapper to the cache
      val wrapperWeakReference = WeakReference(newWrapper)
      _cache[coreInstanceId] = wrapperWeakReference
      newWrapper
    }
  }
}
