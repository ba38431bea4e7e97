package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * Returns the [CoreElement] enclosing this [EditResult].
 * */
internal val EditResult.coreElementForEditResult: CoreElement
    get() = CoreElement.fromEditResult(coreEditResult)
