package com.sytenix.tasks

import com.sytenix.internal.jni.CoreElement

/**
 * Returns CoreElement associated with this Job.
 */
internal val JobImpl<*>.coreElementForJob: CoreElement
    get() = CoreElement.fromJob(coreJob)
