package com.sytenix.httpcore.authentication

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The ServerTrust object is used as a credential for adding trust to the server at the target location's
 * URL.
 */
@Serializable
@SerialName("servertrust")
public object ServerTrust : NetworkCredential()
