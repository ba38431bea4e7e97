@file:JvmName("OAuthUserTokenInfoKt")

package com.sytenix.httpcore.authentication

import com.sytenix.internal.jni.CoreElement

/**
 * Gives the [OAuthUserTokenInfo] a representation in the form of a [CoreElement].
 * @return A valid [CoreElement] used for the JNI call.
 */
internal val OAuthUserTokenInfo.coreElementForOAuthUserTokenInfo: CoreElement
    // The core token info is handed over for the JNI call, not this Kotlin wrapper.
    get() = CoreElement.fromOAuthUserTokenInfo(coreOAuthUserTokenInfo)
