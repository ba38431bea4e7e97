@file:JvmName("OAuthUserTokenInfoKt")

package com.sytenix.httpcore.authentication

import com.sytenix.internal.jni.CoreElement

/**
 * Gives the [OAuthUserTokenInfo] a representation in the form of a [CoreElement].
 * @return A valid [CoreElement] used for the JNI call.
 */
internal fun OAuthUserTokenInfo.getCoreElementForOAuthUserTokenInfo(): CoreElement {
    // The core token info is handed over for the JNI call, not this Kotlin wrapper.
    return CoreElement.fromOAuthUserTokenInfo(coreOAuthUserTokenInfo)
}
