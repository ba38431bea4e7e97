package com.talderix.gooutdoors.models

import java.io.Serializable

/**
 * Both fields are nullable and default to null, so either may be absent.
 */
data class Taxonomy(
    @B6.c_2("Id") val id: Int? = null,
    @B6.c_2("Name") val name: String? = null
): Serializable
