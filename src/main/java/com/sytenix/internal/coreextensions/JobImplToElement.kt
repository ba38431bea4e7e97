package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.tasks.JobImpl
import com.sytenix.tasks.coreElementForJob

/**
 * Converts a typed value [this] into an instance of [CoreElement].
 */
internal inline fun JobImpl<*>.toElement(): CoreElement = this.coreElementForJob
