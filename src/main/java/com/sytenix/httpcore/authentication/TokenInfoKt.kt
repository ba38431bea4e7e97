@file:JvmName("TokenInfoKt")

package com.sytenix.httpcore.authentication

import com.sytenix.internal.jni.CoreElement

/**
 * Converts the [TokenInfo] to a [CoreElement].
 */
internal val TokenInfo.coreElementForTokenInfo: CoreElement
    // Built from coreTokenInfo, the same object equals and hashCode compare.
    get() = CoreElement.fromTokenInfo(coreTokenInfo)
