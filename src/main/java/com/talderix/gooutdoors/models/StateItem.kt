/*
 * A serializable state entry whose id and label map from the Gson JSON keys Id and Text; its
 * string form uses the name State.
 */
package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StateItem(
        @SerializedName("Id")
        val id: String,
        @SerializedName("Text")
        val label: String
) : Serializable {

	override fun toString(): String {
		return "State(id=$id, label=${label})"
	}
}
