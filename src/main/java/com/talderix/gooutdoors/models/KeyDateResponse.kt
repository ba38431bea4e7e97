/*
 * Holds one key-date record that Gson fills from the JSON names in the annotations, and expands it
 * into display items, one per non-empty milestone date. Each of the four dates becomes its own
 * KeyDateItem with the record's name and season type, a milestone label, and an id derived from
 * the record id.
 */
package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class KeyDateResponse(@SerializedName("KeyDateID") val id: Int,
                           @SerializedName("SeasonType") val seasonType:String,
                            @SerializedName("DateName") val displayName:String,
                            @SerializedName("SeasonStartDate_full") val seasonStartDate:String,
                            @SerializedName("SeasonEndDate_full") val seasonEndDate: String,
                            @SerializedName("ApplicationStartDate_full") val applicationStartDate: String,
                            @SerializedName("ApplicationEndDate_full") val applicationEndDate: String,
                            @SerializedName("SeasonTypeID") val seasonTypeId:String
) : Serializable{

    /**
     * Returns zero to four items in a fixed order: season start, season end, application start,
     * then application end. A record whose four dates are all empty yields an empty list.
     */
    fun toKeyDateItems():List<KeyDateItem>{
        val keyDateItems = mutableListOf<KeyDateItem>()
        // Only an exactly empty string is skipped, so a date holding just spaces still produces an
        // item.
        if(seasonStartDate != ""){
            val item = KeyDateItem()
            item.displayName = displayName
            item.seasonType = seasonType
            // Every item built here gets display category 8, whatever its milestone.
            item.displayCategory = 8
            item.date = seasonStartDate
            item.type = "Season Starting"
            // The id is multiplied by ten and suffixed 1 to 4 per milestone, so 7 becomes 71.
            item.id = id * 10 +1
            keyDateItems.add(item)
        }
        if(seasonEndDate != ""){
            val item = KeyDateItem()
            item.displayName = displayName
            item.seasonType = seasonType
            item.displayCategory = 8
            item.date = seasonEndDate
            item.type = "Season Ends"
            // Suffix 2 keeps this item's id apart from the start item of the same record, so id 7
            // gives 72 here and 71 above.
            item.id = id * 10 +2
            keyDateItems.add(item)
        }
        if(applicationStartDate != ""){
            val item = KeyDateItem()
            item.displayName = displayName
            item.seasonType = seasonType
            item.displayCategory = 8
            item.date = applicationStartDate
            item.type = "Application Starts"
            item.id = id * 10 + 3
            keyDateItems.add(item)
        }
        if(applicationEndDate != ""){
            val item = KeyDateItem()
            item.displayName = displayName
            item.seasonType = seasonType
            item.displayCategory = 8
            item.date = applicationEndDate
            item.type = "Application Ends"
            item.id = id * 10 +4
            keyDateItems.add(item)
        }

        // The list is a new mutable list on each call, so later edits to it don't affect this
        // response.
        return keyDateItems;
    }
}
