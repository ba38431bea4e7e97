/*
 * Holds a list of StateItem read by Gson from the "States" key and converts it into CodeTableValue
 * entries.
 */
package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StatesWrapper(
    @SerializedName("States")
    var list: List<StateItem> = listOf()
) : Serializable {

   fun toCodeTableValues(): List<CodeTableValue> {
        val listOfCodeTableValues = ArrayList<CodeTableValue>()
        list.forEach {
            // Each item yields one CodeTableValue built from its label then its id, in list order;
            // an empty list gives an empty result.
            listOfCodeTableValues.add(CodeTableValue(it.label, it.id))
        }
        return listOfCodeTableValues
    }

    override fun toString(): String {
        return "States(list=$list)"
    }
}
