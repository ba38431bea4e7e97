package com.sytenix.internal.wrapping

import com.sytenix.internal.jni.CoreInstanceId

/**
 * A factory that wraps a Core class and also caches the wrappers for further uses of said-object.
 */
public open class WrapperCachingFactory<E : CoreInstanceId,T>(creator: (E, Boolean) -> T) :
  ArcGISFactory<E, T>() {

  private val wrapperCache = WeakRefWrapperCache(creator)

  override fun convertToPublic(coreObject: E?): T? {
    // A null core object maps to null. Otherwise the same wrapper is returned while it is still
    // reachable.
    return coreObject?.let { wrapperCache.getWrapper(it) }
  }

  /**
   * Cache the wrapper for the given core object.
   *
   * @param coreObject the underlying core object.
   * @param thisRef the wrapper class.
   */
  internal fun cache(coreObject: E, thisRef: T) {
    // Later conversions of this core object then return thisRef instead of a new wrapper.
    wrapperCache.addWrapper(thisRef, coreObject)
  }
}
