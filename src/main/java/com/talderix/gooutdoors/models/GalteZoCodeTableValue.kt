package com.talderix.gooutdoors.models

import java.io.Serializable

/**
 * A code table answer of a GalteZo question: the value's id and the text shown for it.
 */
data class GalteZoCodeTableValue(
    val id: String?,
    val text: String?,
) : Serializable
