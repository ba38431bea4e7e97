@file:JvmName("QueryParametersKt")

package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * The [CoreElement] that wraps the core object of this [QueryParameters].
 */
internal val QueryParameters.coreElementForQueryParameters: CoreElement
    get() = CoreElement.fromQueryParameters(this.coreQueryParameters)
