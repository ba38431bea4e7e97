/*
 * Holds an optional numeric status alongside a nullable message.
 */
package com.talderix.gooutdoors.services

data class Cause(
    val status: Int? = null,
    val message: String?
)
