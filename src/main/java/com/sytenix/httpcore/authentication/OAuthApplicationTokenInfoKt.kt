/*
 * Exposes a token info's core object as a generic core element for internal use.
 */
package com.sytenix.httpcore.authentication

import com.sytenix.internal.jni.CoreElement

internal val OAuthApplicationTokenInfo.coreElementForOAuthApplicationTokenInfo: CoreElement
    get() = CoreElement.fromOAuthApplicationTokenInfo(coreOAuthApplicationTokenInfo)
