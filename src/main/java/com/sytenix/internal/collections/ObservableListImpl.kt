/*
 * Snapshots a core observable array at construction, converting each element to its public type
 * once; later reads come from that fixed copy, not the core array.
 */
package com.sytenix.internal.collections

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreArrayObservable

internal class ObservableListImpl<E>(
  val coreArrayObservable: CoreArrayObservable
) : AbstractList<E>() {

  private val backingList: List<E>
  init {
    val elementCount = coreArrayObservable.size.toInt()
    backingList = List(elementCount) {
      // use closes each core element right after conversion, so only the public object is kept.
      coreArrayObservable.at(it.toLong()).use {
        it.convertToPublic<E>()
      }
    }
  }

  override fun get(index: Int): E = backingList[index]

  override val size: Int
    get() = backingList.size
}
