@file:JvmName("OrderByKt")

package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * The [CoreElement] that wraps the core object of this [OrderBy].
 */
internal val OrderBy.coreElementForOrderBy: CoreElement
    get() = CoreElement.fromOrderBy(coreOrderBy)
