package com.sytenix.httpcore.authentication

import com.sytenix.internal.jni.CoreElement

/**
 * Converts the [OAuthApplicationCredential] instance into a [CoreElement] representation.
 */
internal val OAuthApplicationCredential.coreElementForOAuthApplicationCredential: CoreElement
    get() = CoreElement.fromOAuthApplicationCredential(this.coreOAuthApplicationCredential)
