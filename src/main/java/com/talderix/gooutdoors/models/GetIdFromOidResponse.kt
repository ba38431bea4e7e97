package com.talderix.gooutdoors.models

import java.io.Serializable

/**
 * cid is a non-null Int, so every instance always carries a value.
 */
data class GetIdFromOidResponse(
    @B6.c_2("CustomerID") val cid: Int,
) : Serializable
