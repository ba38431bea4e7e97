@file:JvmName("StopKt")

package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreElement

/**
 * Creates [CoreElement] corresponding to stop.
 */
internal val Stop.coreElementForStop: CoreElement
    get() = CoreElement.fromStop(coreStop)
