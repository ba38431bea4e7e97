/*
 * Gson model for a response whose "predictions" JSON array becomes a list of TidePrediction.
 */
package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetTideDataResponse(
	@SerializedName("predictions")
	val predictions: List<TidePrediction>
) : Serializable
