package com.sytenix.internal.collections

import com.sytenix.internal.jni.CoreArrayObservable
import com.sytenix.internal.jni.CoreElementAddedCallbackListener
import com.sytenix.internal.jni.CoreElementRemovedCallbackListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Class to observe changes in the elements of an ArrayObservable
 */
internal class ObservableListFlow<E>(
  private val coreArrayObservable: CoreArrayObservable,
  private val listFlow: MutableStateFlow<List<E>> = MutableStateFlow(ObservableListImpl(coreArrayObservable))
): StateFlow<List<E>> by listFlow.asStateFlow() {

  /**
   * Notify the flow that an element was added so that the flow is updated with new entries.
   */
  private val elementAddedCallbackListener = CoreElementAddedCallbackListener { _, _ ->
    listFlow.value = ObservableListImpl<E>(coreArrayObservable)
  }

  /**
   * Notify the flow that an element was removed so that the flow is updated with new entries.
   */
  private val elementRemovedCallbackListener = CoreElementRemovedCallbackListener { _, _ ->
    listFlow.value = ObservableListImpl<E>(coreArrayObservable)
  }

  /**
   * Each add or remove publishes a fresh snapshot of the whole array, ignoring the index and
   * element. StateFlow skips a snapshot equal to the current one, and AbstractList compares
   * element by element.
   */
  init {
    coreArrayObservable.setElementAddedCallback(elementAddedCallbackListener)
    coreArrayObservable.setElementRemovedCallback(elementRemovedCallbackListener)
  }
}
