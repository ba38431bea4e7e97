/*
 * Wraps an OAuthUserCredential's core credential in a CoreElement, calling the conversion again on
 * every property read.
 */
@file:JvmName("OAuthUserCredentialKt")

package com.sytenix.httpcore.authentication

import com.sytenix.internal.jni.CoreElement

public val OAuthUserCredential.coreElementForOAuthUserCredential: CoreElement
    get() = CoreElement.fromOAuthUserCredential(coreOAuthUserCredential)
