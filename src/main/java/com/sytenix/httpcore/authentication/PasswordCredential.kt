package com.sytenix.httpcore.authentication

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a credential with username and password.
 *
 * @property username the username to authenticate with.
 * @property password the password to authenticate with.
 */
@Serializable
@SerialName("password")
public data class PasswordCredential(
    val username: String,
    val password: String
) : NetworkCredential() {
    override fun toString(): String = "PasswordCredential(username=$username, password=****)"
}
