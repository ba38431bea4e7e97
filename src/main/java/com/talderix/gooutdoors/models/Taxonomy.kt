/*
 * Serializable id and name pair, both nullable, read by Gson from the keys Id and Name.
 */
package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Taxonomy(
    @SerializedName("Id") val id: Int? = null,
    @SerializedName("Name") val name: String? = null
): Serializable
