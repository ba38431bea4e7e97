/*
 * Gson maps each JSON object of a hunting regulations response onto this immutable data class,
 * using the capitalized keys given in SerializedName.
 */
package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName

/**
 * Both date fields stay as unparsed strings, and regulationID is the only numeric field.
 */
data class HuntingRegulationsResponseItem(
    @SerializedName("ActiveFlag")
    val activeFlag: Boolean,
    @SerializedName("CoverImage")
    val coverImage: String,
    @SerializedName("CreateDate")
    val createDate: String,
    @SerializedName("CreatedBy")
    val createdBy: String,
    @SerializedName("FileName")
    val fileName: String,
    @SerializedName("ModifiedBy")
    val modifiedBy: String,
    @SerializedName("ModifyDate")
    val modifyDate: String,
    @SerializedName("RegulationID")
    val regulationID: Int,
    @SerializedName("Title")
    val title: String
)
