/*
 * Holds a single id read by Gson, and is Serializable for Java object streams.
 */
package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RackspaceToken(
	@SerializedName("id")
	 val id: String
): Serializable
