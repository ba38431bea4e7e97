package com.sytenix.httpcore.authentication

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A [NetworkCredential] that refers to a certificate by its alias.
 *
 * ## Creating a credential with a certificate alias
 *
 * ```
 * val certAlias = "alias"
 * val credential = CertificateCredential(certAlias)
 * ```
 */
@Serializable
@SerialName("certificate")
public data class CertificateCredential(public val alias: String) : NetworkCredential()
