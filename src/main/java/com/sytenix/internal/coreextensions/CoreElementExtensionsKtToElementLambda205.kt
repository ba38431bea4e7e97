package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.tasks.JobImpl
import com.sytenix.tasks.getCoreElementForJob

/**
 * Converts a typed value [this] into an instance of [CoreElement].
 */
internal inline fun JobImpl<*>.toElement(): CoreElement = getCoreElementForJob(this)
