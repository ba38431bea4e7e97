package com.sytenix.tasks

import com.sytenix.internal.jni.CoreElement

/**
 * Returns `CoreElement` associated with this `JobMessage`.
 */
internal val JobMessage.coreElementForJobMessage: CoreElement
    get() = CoreElement.fromJobMessage(coreJobMessage)
