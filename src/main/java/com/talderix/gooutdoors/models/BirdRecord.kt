/*
 * Holds one bird entry read from JSON by Gson, with each field taken from a capitalized key and
 * every field optional, defaulting to null. Equality, hashing and the text form are written out by
 * hand, and all three use the same four fields, so two records are equal only when every field
 * matches.
 */
package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BirdRecord(
    @SerializedName("TaxonomicBreakdown") val taxonomicBreakdown: Int? = null,
    @SerializedName("Name") val name: String? = null,
    @SerializedName("AudubonLink") val audubonLink: String? = null,
    @SerializedName("Id") val id: Int? = null
) : Serializable {
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is BirdRecord -> return false
            taxonomicBreakdown != other.taxonomicBreakdown -> return false
            name != other.name -> return false
            audubonLink != other.audubonLink -> return false
            id != other.id -> return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a null value gives 0, so a record with every field null hashes to
        // 0, and equal records always hash alike.
        var result = taxonomicBreakdown.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + audubonLink.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String =
        "Bird(taxonomicBreakdown=$taxonomicBreakdown, name=$name, audubonLink=$audubonLink, id=$id)"
}
