/*
 * Gson-mapped, serializable container for the Taxonomy, Stops and Birds arrays; each list and each
 * of its elements may be null.
 */
package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ObleTroData (
    @SerializedName("Taxonomy")
    val taxonomy:List<Taxonomy?>? = null,
    @SerializedName("Stops")
    val stops:List<Stop?>? = null,
    @SerializedName("Birds")
    val birds: List<BirdRecord?>?=null
): Serializable
